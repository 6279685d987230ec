package com.daltenix.lyricalstatus.utils.gallery;

/**
 * Filter file information.
 */
public interface Filter<T> {

  /**
   * Filter file information, the return is "true" to filter.
   */
  boolean filter(T item);

}
