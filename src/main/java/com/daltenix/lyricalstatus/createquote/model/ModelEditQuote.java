/*
 * Holds the settings of one quote design as a Gson-mapped record: quote text styling and slider
 * positions, a parallel set of wm-prefixed text settings, background colour or gradient, filter,
 * and template device size and density. Each field's @SerializedName equals its Java name, and
 * Gson writes fields directly, not through the setters. The class declares no constructor, so Gson
 * uses the implicit no-argument one, the initializers run, and any key missing from the JSON keeps
 * its default. Getters and setters only read and write fields, with no checks, so any value passed
 * in is stored as is.
 */
package com.daltenix.lyricalstatus.createquote.model;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.google.gson.annotations.SerializedName;

public class ModelEditQuote {

    /**
     * sectionWidth and deviceWidth have no initializer, so each reads 0 until a setter call or a
     * JSON key supplies a value.
     */
    @SerializedName("sectionWidth")
    private int sectionWidth;

    /**
     * Defaults to -1, not 0 like sectionWidth, so JSON lacking this key loads with -1.
     */
    @SerializedName("sectionHeight")
    private int sectionHeight =-1;

    /**
     * 17 is Android's Gravity.CENTER, the bitwise OR of CENTER_VERTICAL (16) and CENTER_HORIZONTAL
     * (1); wmTextAlign uses the same default, and either field accepts any other Gravity mask as a
     * plain int.
     */
    @SerializedName("sectionChildGravity")
    private int sectionChildGravity = 17; //center

    /**
     * A plain int with no range check, unlike wmFonts, which stores a font path string for the wm
     * text.
     */
    @SerializedName("fontFamilyPosition")
    private int fontFamilyPosition = 13;

    @SerializedName("lineSpacing")
    private int lineSpacing = 2;

    @SerializedName("deviceWidth")
    private int deviceWidth;

    /**
     * Both template dimensions default to 1080, so a record whose JSON omits them reads 1080 by
     * 1080; setting one does not adjust the other.
     */
    @SerializedName("templateDeviceWidth")
    private int templateDeviceWidth=1080; //DEFAULT

    @SerializedName("templateDeviceHeight")
    private int templateDeviceHeight=1080; //DEFAULT

    @SerializedName("tintLast")
    private int tintLast = 0;

    /**
     * Colour fields hold packed ARGB ints from android.graphics.Color; Color.WHITE is 0xFFFFFFFF,
     * which is -1 as a signed Java int, and Color.BLACK is 0xFF000000, or -16777216.
     */
    @SerializedName("lastTextColor")
    private int lastTextColor = Color.WHITE;

    @SerializedName("lastTextShadowColor")
    private int lastTextShadowColor = Color.BLACK;

    /**
     * lastTextOpacity and wmOpacity are stored apart from the alpha byte of lastTextColor and
     * wmColor, and nothing here keeps them in step.
     */
    @SerializedName("lastTextOpacity")
    private int lastTextOpacity = 0;

    @SerializedName("lastBackColor")
    private int lastBackColor = Color.BLACK;

    /**
     * lastRotateProgress (24) and lastRotate (0) are independent fields: setting one leaves the
     * other unchanged, and the same holds for wmLastRotateProgress and wmLastRotate.
     */
    @SerializedName("lastRotateProgress")
    private int lastRotateProgress = 24;

    @SerializedName("lastRotate")
    private int  lastRotate = 0;

    /**
     * This int progress pair defaults to 41 and 41, like wmLastProgressX and wmLastProgressY,
     * while the float lastX and lastY start at 0; no code here derives one pair from the other.
     */
    @SerializedName("lastProgressX")
    private int  lastProgressX = 41;

    @SerializedName("lastProgressY")
    private int lastProgressY = 41;

    /**
     * Defaults to 0, while wmLastProgressRadius defaults to 2, so the two radius progress fields
     * start with different values.
     */
    @SerializedName("lastProgressRadius")
    private int lastProgressRadius=0;

    @SerializedName("wmTextAlign")
    private int wmTextAlign = 17; //gravity center

    @SerializedName("wmOpacity")
    private int wmOpacity = 0;

    @SerializedName("wmFontID")
    private int wmFontID = 19;

    /**
     * -1 is the same int as Color.WHITE, written as a literal rather than the constant used for
     * lastTextColor.
     */
    @SerializedName("wmColor")
    private int wmColor = -1;

    @SerializedName("wmFontSize")
    private int wmFontSize = 42;

    @SerializedName("wmLastProgressX")
    private int wmLastProgressX = 41;

    @SerializedName("wmLastProgressY")
    private int wmLastProgressY = 41;

    @SerializedName("wmLastProgressRadius")
    private int wmLastProgressRadius = 2;

    /**
     * -16777216 equals 0xFF000000, the same value as Color.BLACK used for lastTextShadowColor.
     */
    @SerializedName("wmShadowColor")
    private int wmShadowColor = -16777216;

    @SerializedName("wmLastRotateProgress")
    private int wmLastRotateProgress = 24;

    /**
     * setNextIndex stores any int, negative included; nothing in this class bounds or advances it.
     */
    @SerializedName("nextIndex")
    private int nextIndex = 0;

    @SerializedName("wmLastRotate")
    private int wmLastRotate = 0;

    /**
     * strokeSize starts at 0 while strokeColor is preset to Color.WHITE; the two are set
     * independently.
     */
    @SerializedName("strokeSize")
    private int strokeSize = 0;

    @SerializedName("strokeColor")
    private int strokeColor= Color.WHITE;

    /**
     * backWidth and backHeight both default to 10 and are independent of sectionWidth and
     * sectionHeight.
     */
    @SerializedName("backWidth")
    private int backWidth =10;

    @SerializedName("backHeight")
    private int backHeight =10;

    /**
     * lastRadius, lastX and lastY are floats, unlike the int progress fields above, so fractional
     * values survive a save and reload through Gson.
     */
    @SerializedName("lastRadius")
    private float lastRadius = 0f;

    @SerializedName("lastX")
    private float lastX = 0f;

    @SerializedName("letterSpacing")
    private float letterSpacing = 0.0f;

    @SerializedName("lastY")
    private float lastY = 0f;

    /**
     * quoteTextSize is a float while wmFontSize is an int, so copying this value into wmFontSize
     * needs a cast that drops the fraction, e.g. 32.7f becomes 32.
     */
    @SerializedName("quoteTextSize")
    private float quoteTextSize = 32f;

    @SerializedName("wmLastX2")
    private float wmLastX2 = 0f;

    @SerializedName("wmLastY2")
    private float wmLastY2 = 0f;

    @SerializedName("wmFrameX")
    private float wmFrameX= 0;

    @SerializedName("wmFrameY")
    private float wmFrameY = 0;

    /**
     * The defaults 420f and 2.65f apply only when the JSON omits these keys; neither is read from
     * the running device here.
     */
    @SerializedName("xdpi")
    private float xdpi = 420f;

    @SerializedName("templateDensity")
    private float templateDensity = 2.65f;

    @SerializedName("wmLetterSpacing")
    private float wmLetterSpacing = 0.0f;

    @SerializedName("wmLastShadowRadius")
    private float wmLastShadowRadius = 0f;

    @SerializedName("quoteFrameX")
    private float quoteFrameX= 0;

    @SerializedName("quoteFrameY")
    private float quoteFrameY= 0;

    /**
     * String fields start as empty strings, not null, but their setters accept null and Gson sets
     * null for an explicit JSON null, so readers cannot rely on a non-null value.
     */
    @SerializedName("imagePath")
    private String imagePath = "";

    @SerializedName("wmText")
    private String wmText = "";

    @SerializedName("quoteText")
    private String quoteText = "";

    @SerializedName("filterName")
    private String filterName = "";

    /**
     * Unlike the other String fields, wmFonts has a non-empty default path, so a record lacking
     * this key still names a font file.
     */
    @SerializedName("wmFonts")
    private String wmFonts = "fonts/Black Jack.ttf";

    /**
     * For the isX booleans the setters drop the prefix (setWaterMark, setFilterd and so on), but
     * Gson reads and writes the fields, so the JSON keys keep the is prefix, as in "isWaterMark".
     */
    @SerializedName("isWaterMark")
    private boolean isWaterMark = false;

    @SerializedName("isBackColor")
    private boolean isBackColor = false;

    @SerializedName("isUnderLine")
    private boolean isUnderLine = false;

    @SerializedName("isStrike")
    private boolean isStrike = false;

    @SerializedName("isFilterd")
    private boolean isFilterd = false;

    @SerializedName("isWMUnderLine")
    private boolean isWMUnderLine = false;

    @SerializedName("isWMStrike")
    private boolean isWMStrike = false;

    /**
     * Read by both getGradient() and isBackGradient(); setBackGradient is its only setter.
     */
    @SerializedName("isBackGradient")
    private boolean isBackGradient = false;

    /**
     * Color.parseColor on a six-digit #RRGGBB string gives an opaque colour, so the default is
     * opaque black then opaque #eeeeee; Gson writes the array as a JSON list of ints.
     */
    @SerializedName("backGroundGradient")
    private int[] backGroundGradient = {Color.parseColor("#000000"), Color.parseColor("#eeeeee")};

    /**
     * Gson writes this enum by constant name, e.g. "LEFT_RIGHT", and reads an unknown name as
     * null, replacing the default.
     */
    @SerializedName("grOrientation")
    private GradientDrawable.Orientation grOrientation =GradientDrawable.Orientation.LEFT_RIGHT;

    /**
     * An int code with no validation; the setter stores any value.
     */
    @SerializedName("gradientShape")
     private int gradientShape = 0;

    public int getSectionWidth() {
        return sectionWidth;
    }

    public void setSectionWidth(int sectionWidth) {
        this.sectionWidth = sectionWidth;
    }

    public int getSectionHeight() {
        return sectionHeight;
    }

    public void setSectionHeight(int sectionHeight) {
        this.sectionHeight = sectionHeight;
    }

    public int getSectionChildGravity() {
        return sectionChildGravity;
    }

    public void setSectionChildGravity(int sectionChildGravity) {
        this.sectionChildGravity = sectionChildGravity;
    }

    public int getFontFamilyPosition() {
        return fontFamilyPosition;
    }

    public void setFontFamilyPosition(int fontFamilyPosition) {
        this.fontFamilyPosition = fontFamilyPosition;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getDeviceWidth() {
        return deviceWidth;
    }

    public void setDeviceWidth(int deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public int getTintLast() {
        return tintLast;
    }

    public void setTintLast(int tintLast) {
        this.tintLast = tintLast;
    }

    public int getLastTextColor() {
        return lastTextColor;
    }

    public void setLastTextColor(int lastTextColor) {
        this.lastTextColor = lastTextColor;
    }

    public int getLastTextShadowColor() {
        return lastTextShadowColor;
    }

    public void setLastTextShadowColor(int lastTextShadowColor) {
        this.lastTextShadowColor = lastTextShadowColor;
    }

    public int getLastTextOpacity() {
        return lastTextOpacity;
    }

    public void setLastTextOpacity(int lastTextOpacity) {
        this.lastTextOpacity = lastTextOpacity;
    }

    public int getLastBackColor() {
        return lastBackColor;
    }

    public void setLastBackColor(int lastBackColor) {
        this.lastBackColor = lastBackColor;
    }

    public int getLastRotateProgress() {
        return lastRotateProgress;
    }

    public void setLastRotateProgress(int lastRotateProgress) {
        this.lastRotateProgress = lastRotateProgress;
    }

    public int getLastRotate() {
        return lastRotate;
    }

    public void setLastRotate(int lastRotate) {
        this.lastRotate = lastRotate;
    }

    public int getLastProgressX() {
        return lastProgressX;
    }

    public void setLastProgressX(int lastProgressX) {
        this.lastProgressX = lastProgressX;
    }

    public int getLastProgressY() {
        return lastProgressY;
    }

    public void setLastProgressY(int lastProgressY) {
        this.lastProgressY = lastProgressY;
    }

    public int getLastProgressRadius() {
        return lastProgressRadius;
    }

    public void setLastProgressRadius(int lastProgressRadius) {
        this.lastProgressRadius = lastProgressRadius;
    }

    public float getLastRadius() {
        return lastRadius;
    }

    public void setLastRadius(float lastRadius) {
        this.lastRadius = lastRadius;
    }

    public float getLastX() {
        return lastX;
    }

    public void setLastX(float lastX) {
        this.lastX = lastX;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public float getLastY() {
        return lastY;
    }

    public void setLastY(float lastY) {
        this.lastY = lastY;
    }

    public float getQuoteFrameX() {
        return quoteFrameX;
    }

    public void setQuoteFrameX(float quoteFrameX) {
        this.quoteFrameX = quoteFrameX;
    }

    public float getQuoteFrameY() {
        return quoteFrameY;
    }

    public void setQuoteFrameY(float quoteFrameY) {
        this.quoteFrameY = quoteFrameY;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isWaterMark() {
        return isWaterMark;
    }

    public void setWaterMark(boolean waterMark) {
        isWaterMark = waterMark;
    }

    public int getWmTextAlign() {
        return wmTextAlign;
    }

    public void setWmTextAlign(int wmTextAlign) {
        this.wmTextAlign = wmTextAlign;
    }

    public int getWmOpacity() {
        return wmOpacity;
    }

    public void setWmOpacity(int wmOpacity) {
        this.wmOpacity = wmOpacity;
    }

    public int getWmFontID() {
        return wmFontID;
    }

    public void setWmFontID(int wmFontID) {
        this.wmFontID = wmFontID;
    }

    public int getWmColor() {
        return wmColor;
    }

    public void setWmColor(int wmColor) {
        this.wmColor = wmColor;
    }

    public int getWmFontSize() {
        return wmFontSize;
    }

    public void setWmFontSize(int wmFontSize) {
        this.wmFontSize = wmFontSize;
    }

    public int getWmLastProgressX() {
        return wmLastProgressX;
    }

    public void setWmLastProgressX(int wmLastProgressX) {
        this.wmLastProgressX = wmLastProgressX;
    }

    public int getWmLastProgressY() {
        return wmLastProgressY;
    }

    public void setWmLastProgressY(int wmLastProgressY) {
        this.wmLastProgressY = wmLastProgressY;
    }

    public int getWmLastProgressRadius() {
        return wmLastProgressRadius;
    }

    public void setWmLastProgressRadius(int wmLastProgressRadius) {
        this.wmLastProgressRadius = wmLastProgressRadius;
    }

    public float getWmLastShadowRadius() {
        return wmLastShadowRadius;
    }

    public void setWmLastShadowRadius(float wmLastShadowRadius) {
        this.wmLastShadowRadius = wmLastShadowRadius;
    }

    public float getWmLastX2() {
        return wmLastX2;
    }

    public void setWmLastX2(float wmLastX2) {
        this.wmLastX2 = wmLastX2;
    }

    public float getWmLastY2() {
        return wmLastY2;
    }

    public void setWmLastY2(float wmLastY2) {
        this.wmLastY2 = wmLastY2;
    }

    public int getWmShadowColor() {
        return wmShadowColor;
    }

    public void setWmShadowColor(int wmShadowColor) {
        this.wmShadowColor = wmShadowColor;
    }

    public int getWmLastRotateProgress() {
        return wmLastRotateProgress;
    }

    public void setWmLastRotateProgress(int wmLastRotateProgress) {
        this.wmLastRotateProgress = wmLastRotateProgress;
    }

    public int getWmLastRotate() {
        return wmLastRotate;
    }

    public void setWmLastRotate(int wmLastRotate) {
        this.wmLastRotate = wmLastRotate;
    }

    public String getWmText() {
        return wmText;
    }

    public void setWmText(String wmText) {
        this.wmText = wmText;
    }

    public String getWmFonts() {
        return wmFonts;
    }

    public void setWmFonts(String wmFonts) {
        this.wmFonts = wmFonts;
    }

    public float getWmFrameX() {
        return wmFrameX;
    }

    public void setWmFrameX(float wmFrameX) {
        this.wmFrameX = wmFrameX;
    }

    public float getWmFrameY() {
        return wmFrameY;
    }

    public void setWmFrameY(float wmFrameY) {
        this.wmFrameY = wmFrameY;
    }

    public String getQuoteText() {
        return quoteText;
    }

    public void setQuoteText(String quoteText) {
        this.quoteText = quoteText;
    }

    public boolean isBackColor() {
        return isBackColor;
    }

    public void setBackColor(boolean backColor) {
        isBackColor = backColor;
    }

    /**
     * Returns the same isBackGradient flag as isBackGradient(), so the two getters always agree.
     */
    public boolean getGradient() {
        return isBackGradient;
    }

    public int getBackWidth() {
        return backWidth;
    }

    public void setBackWidth(int backWidth) {
        this.backWidth = backWidth;
    }

    public int getBackHeight() {
        return backHeight;
    }

    public void setBackHeight(int backHeight) {
        this.backHeight = backHeight;
    }

    public boolean isBackGradient() {
        return isBackGradient;
    }

    public void setBackGradient(boolean backGradient) {
        isBackGradient = backGradient;
    }

    /**
     * Stores the caller's array reference itself, with no copy or length check, so later edits to
     * that array change this model, and getBackGroundGradient returns that same array.
     */
    public void setBackGroundGradient(int[] backGroundGradient) {
        this.backGroundGradient = backGroundGradient;
    }

    public int[] getBackGroundGradient() {
        return backGroundGradient;
    }

    public GradientDrawable.Orientation getGrOrientation() {
        return grOrientation;
    }

    public void setGrOrientation(GradientDrawable.Orientation grOrientation) {
        this.grOrientation = grOrientation;
    }

    public int getGradientShape() {
        return gradientShape;
    }

    public void setGradientShape(int gradientShape) {
        this.gradientShape = gradientShape;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public boolean isUnderLine() {
        return isUnderLine;
    }

    public void setUnderLine(boolean underLine) {
        isUnderLine = underLine;
    }

    public boolean isStrike() {
        return isStrike;
    }

    public void setStrike(boolean strike) {
        isStrike = strike;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * Accepts any float, zero and negative included; no clamping happens here.
     */
    public float getQuoteTextSize() {
        return quoteTextSize;
    }

    public void setQuoteTextSize(float quoteTextSize) {
        this.quoteTextSize = quoteTextSize;
    }

    public float getWmLetterSpacing() {
        return wmLetterSpacing;
    }

    public void setWmLetterSpacing(float wmLetterSpacing) {
        this.wmLetterSpacing = wmLetterSpacing;
    }

    public boolean isFilterd() {
        return isFilterd;
    }

    public void setFilterd(boolean filterd) {
        isFilterd = filterd;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getTemplateDeviceWidth() {
        return templateDeviceWidth;
    }

    public void setTemplateDeviceWidth(int templateDeviceWidth) {
        this.templateDeviceWidth = templateDeviceWidth;
    }

    public int getTemplateDeviceHeight() {
        return templateDeviceHeight;
    }

    public void setTemplateDeviceHeight(int templateDeviceHeight) {
        this.templateDeviceHeight = templateDeviceHeight;
    }

    /**
     * xdpi and templateDensity are plain float accessors holding whatever was last set or loaded,
     * not a value measured from the device.
     */
    public float getXdpi() {
        return xdpi;
    }

    public void setXdpi(float xdpi) {
        this.xdpi = xdpi;
    }

    public float getTemplateDensity() {
        return templateDensity;
    }

    public void setTemplateDensity(float templateDensity) {
        this.templateDensity = templateDensity;
    }

    /**
     * The wm underline and strike flags are separate from isUnderLine and isStrike, so toggling
     * one pair leaves the other unchanged.
     */
    public boolean isWMUnderLine() {
        return isWMUnderLine;
    }

    public void setWMUnderLine(boolean WMUnderLine) {
        isWMUnderLine = WMUnderLine;
    }

    public boolean isWMStrike() {
        return isWMStrike;
    }

    public void setWMStrike(boolean WMStrike) {
        isWMStrike = WMStrike;
    }
}
