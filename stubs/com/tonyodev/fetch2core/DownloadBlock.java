// Stand-in for Fetch2 (core): a part of a download fetched on its own. This stand-in downloads each file
// in one piece, so it reports no blocks.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
