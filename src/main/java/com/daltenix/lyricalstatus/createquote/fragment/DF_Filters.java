/*
 * Shows a centered dialog with a horizontal list of image filters, each entry pairing a title with
 * its own GPUImage. onCreateView builds the adapter over the shared arrayList and the host's
 * storedTempBitmap. It then fills the list through addFilters and notifies the adapter once at the
 * end. Titles containing one of nine preset names get a filter group built from contrast,
 * brightness, saturation, sepia and hue settings, which the get*Value helpers scale from
 * percent-like inputs. Any other title uses the filter passed in. Dismissing clears the host's
 * isShowingDialog flag.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Filters;
import com.daltenix.lyricalstatus.createquote.model.ModelFilters;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFiltersBinding;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_Filters extends DialogFragment {
    public DialogLayoutFiltersBinding mBinding;
    public Activity mContext;
    public Adapter_Filters adapterFilters;
    /**
     * Starts empty and grows in the order addFilters is called; the adapter is given this same
     * list object.
     */
    public ArrayList<ModelFilters> arrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The cast requires the hosting activity to be a CreateQuoteActivity; any other host
        // throws ClassCastException here.
        super.onDismiss(dialog);
        ((CreateQuoteActivity)getActivity()).isShowingDialog= false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the fragment being shown as a dialog, so getDialog() has a window to position.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_filters, container, false);
        mContext = getActivity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvFilterImages.setLayoutManager(layoutManager);
        // The adapter is built while arrayList is still empty; entries are appended below and
        // announced by the single notify call at the end.
        adapterFilters = new Adapter_Filters(arrayList, mContext, ((CreateQuoteActivity)mContext).storedTempBitmap);
        mBinding.rvFilterImages.setAdapter(adapterFilters);

        // The call order sets the order of thumbnails in the list. These thirteen entries go
        // through the non-preset branch, so the filter object passed in is what gets applied.
        addFilters("Normal", new GPUImageFilter());
        addFilters("Blur", new GPUImageBoxBlurFilter());
        addFilters("Sharpen", new GPUImageSharpenFilter(0.5f));
        addFilters("Sepia", new GPUImageSepiaFilter(0.6f));
        addFilters("Saturation", new GPUImageSaturationFilter(1.5f));
        addFilters("Gama", new GPUImageGammaFilter(0.5f));
        addFilters("Grayscale", new GPUImageGrayscaleFilter());
        addFilters("Invert", new GPUImageColorInvertFilter());
        addFilters("Sketch", new GPUImageSketchFilter());
        addFilters("Emboss", new GPUImageEmbossFilter(1.0f));
        addFilters("Haze", new GPUImageHazeFilter(.05f, .3f));
        addFilters("Monochrome", new GPUImageMonochromeFilter());
        addFilters("Expose", new GPUImageExposureFilter());

        // For these nine titles the plain GPUImageFilter argument is ignored, because addFilters
        // replaces it with a preset filter group.
        addFilters("Aden", new GPUImageFilter());
        addFilters("Amaro", new GPUImageFilter());
        addFilters("Brannan", new GPUImageFilter());
        addFilters("Earlybird", new GPUImageFilter());
        addFilters("Gingham", new GPUImageFilter());
        addFilters("Maven", new GPUImageFilter());
        addFilters("Reyes", new GPUImageFilter());
        addFilters("Stinson", new GPUImageFilter());
        addFilters("Xpro2", new GPUImageFilter());


        // A single notification after all twenty-two additions, instead of one per insert.
        adapterFilters.notifyDataSetChanged();


        mBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Setting even a null listener marks the view clickable, so taps on the main layout are
        // consumed and do nothing.
        mBinding.layoutMain.setOnClickListener(null);



        return mBinding.getRoot();
    }

    /**
     * Appends one ModelFilters entry with a new GPUImage bound to mContext; mContext must
     * therefore be set before this is called.
     */
    public final void addFilters(String title, GPUImageFilter filter) {
        // Matching is by case-sensitive substring, not equality, so any title containing one of
        // these names takes the preset branch.
        String[] compareStrings = {"Aden", "Amaro", "Brannan", "Earlybird", "Gingham", "Maven", "Reyes", "Stinson", "Xpro2"};
        if (isStringContains(title, compareStrings)) {

            // Fresh component filters are made on every call so presets never share filter
            // instances. Each case groups only the ones it configured, and the others are
            // discarded.
            GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
            GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
            GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
            GPUImageSepiaFilter sepiaFilter = new GPUImageSepiaFilter();
            GPUImageHueFilter hueFilter = new GPUImageHueFilter();

            GPUImage gpuImage;
            ModelFilters model;

            // Named presets are built from contrast, brightness, saturation, sepia and hue values
            switch (title) {
                // Aden traced: contrast 90 becomes 360/200 = 1.8, brightness 120 becomes 0.6,
                // saturation 85 becomes 0.85, and hue is set to 20 directly without scaling.
                case "Aden":
                    gpuImage = new GPUImage(mContext);
                    contrastFilter.setContrast(getContrastValue(90f));
                    brightnessFilter.setBrightness(getBrightnessValue(120f));
                    saturationFilter.setSaturation(getSaturationValue(85f));
                    hueFilter.setHue(20.0f);
                    // The group applies its filters in list order, so contrast runs first and hue
                    // runs last.
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, hueFilter)));
                    model = new ModelFilters(title, gpuImage);
                    break;

                case "Amaro":
                    gpuImage = new GPUImage(mContext);
                    contrastFilter.setContrast(getContrastValue(90f));
                    brightnessFilter.setBrightness(getBrightnessValue(110f));
                    saturationFilter.setSaturation(getSaturationValue(150f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter)));
                    model = new ModelFilters(title, gpuImage);
                    break;

                case "Brannan":
                    gpuImage = new GPUImage(mContext);
                    // Brannan has the strongest contrast, 140 → 2.8, and sepia 50 → 0.25.
                    contrastFilter.setContrast(getContrastValue(140f));
                    brightnessFilter.setBrightness(getBrightnessValue(100f));
                    saturationFilter.setSaturation(getSaturationValue(100f));
                    sepiaFilter.setIntensity(getSepiaValue(50f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    model = new ModelFilters(title, gpuImage);
                    break;

                case "Earlybird":
                    gpuImage = new GPUImage(mContext);
                    contrastFilter.setContrast(getContrastValue(90f));
                    brightnessFilter.setBrightness(getBrightnessValue(100f));
                    saturationFilter.setSaturation(getSaturationValue(100f));
                    sepiaFilter.setIntensity(getSepiaValue(20f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    model = new ModelFilters(title, gpuImage);
                    break;

                case "Gingham":
                    gpuImage = new GPUImage(mContext);
                    contrastFilter.setContrast(getContrastValue(100f));
                    brightnessFilter.setBrightness(getBrightnessValue(105f));
                    saturationFilter.setSaturation(getSaturationValue(100f));
                    // A sepia input of 1 scales to 0.005.
                    sepiaFilter.setIntensity(getSepiaValue(1f));
                    hueFilter.setHue(350f);
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter, hueFilter)));
                    model = new ModelFilters(title, gpuImage);
                    break;

                case "Maven":
                    gpuImage = new GPUImage(mContext);
                    contrastFilter.setContrast(getContrastValue(95f));
                    brightnessFilter.setBrightness(getBrightnessValue(95f));
                    saturationFilter.setSaturation(getSaturationValue(150f));
                    sepiaFilter.setIntensity(getSepiaValue(25f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    model = new ModelFilters(title, gpuImage);
                    break;

                case "Reyes":
                    gpuImage = new GPUImage(mContext);
                    contrastFilter.setContrast(getContrastValue(85f));
                    brightnessFilter.setBrightness(getBrightnessValue(110f));
                    saturationFilter.setSaturation(getSaturationValue(75f));
                    sepiaFilter.setIntensity(getSepiaValue(22f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    model = new ModelFilters(title, gpuImage);
                    break;

                case "Stinson":
                    gpuImage = new GPUImage(mContext);
                    contrastFilter.setContrast(getContrastValue(75f));
                    brightnessFilter.setBrightness(getBrightnessValue(115f));
                    saturationFilter.setSaturation(getSaturationValue(58f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter)));
                    model = new ModelFilters(title, gpuImage);
                    break;

                case "Xpro2":
                    gpuImage = new GPUImage(mContext);
                    contrastFilter.setContrast(getContrastValue(100f));
                    brightnessFilter.setBrightness(getBrightnessValue(100f));
                    saturationFilter.setSaturation(getSaturationValue(100f));
                    sepiaFilter.setIntensity(getSepiaValue(30f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    model = new ModelFilters(title, gpuImage);
                    break;

                // Reached when a title contains a preset name but is not exactly equal to it, for
                // example "Aden2"; the passed-in filter is then used unchanged.
                default:
                    gpuImage = new GPUImage(mContext);
                    gpuImage.setFilter(filter);
                    model = new ModelFilters(title, gpuImage);
                    break;
            }

            // Every switch branch assigns model, so the list gets exactly one entry per call.
            arrayList.add(model);
        } else {
            // Non-preset titles such as "Normal" or "Sketch" wrap the given filter directly.
            GPUImage gpuImage = new GPUImage(mContext);
            gpuImage.setFilter(filter);
            ModelFilters model = new ModelFilters(title, gpuImage);
            arrayList.add(model);
        }

    }
    /**
     * Returns true at the first array element found inside input. It returns false for an empty
     * array and throws NullPointerException if input is null.
     */
    public final boolean isStringContains(String input, String[] compareString){
        for(String str : compareString)
            if(input.contains(str))
                return true;
        return false;
    }

    /**
     * The helpers all divide by 200 and differ only in the multiplier; brightness maps 100 to 0.5
     * and 120 to 0.6.
     */
    public final float getBrightnessValue(float value) {
        return (1 * value) / 200;
    }

    /**
     * Contrast uses a multiplier of 4, so 100 gives 2.0 and 75 gives 1.5.
     */
    public final float getContrastValue(float value) {
        return (4 * value) / 200;
    }

    /**
     * Saturation uses a multiplier of 2, so 100 gives 1.0 and 150 gives 1.5.
     */
    public final float getSaturationValue(float value) {
        return (2 * value) / 200;
    }

    /**
     * Sepia uses a multiplier of 1, so 30 gives 0.15 and 50 gives 0.25.
     */
    public final float getSepiaValue(float value) {
        return (1 * value) / 200;
    }
}
