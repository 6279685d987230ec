/*
 * Holds the quote editor's shared state as mutable static fields: the quote text, font, text and
 * shadow colours, spacing, rotation, offsets, stroke, background colours and gradients, and device
 * and section widths. There are no methods, so other classes read and write the fields directly,
 * and a value set on one screen stays visible to every other screen for the life of the process.
 * The fields are not synchronized, so they are meant to be touched from one thread.
 */
package com.daltenix.lyricalstatus.quotes.database;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import com.daltenix.lyricalstatus.quotes.utils.GradientPalates;

import java.util.ArrayList;

public class Globals {
    /**
     * Starts empty, so readers see an empty quote until one is assigned.
     */
    public static String strQuote = "";
    public static Typeface typeface;
    /**
     * These flags are boxed Booleans that start as false, so an if on them works until something
     * assigns null.
     */
    public static Boolean isFontColor = false;
    public static Boolean isChangesOccurs = false;
    public static Boolean isBackColor = false;
    public static Boolean isUnderLine = false;
    public static Boolean isStrike = false;
    public static Boolean isBackGradient = false;

    /**
     * Both lists start empty and are shared by reference, so adding to them from one place changes
     * what every reader sees.
     */
    public static ArrayList<Integer> quoteBackColorList = new ArrayList<>();
    public static ArrayList<int[]> gradientList = new ArrayList<>();

    public static int sectionHeight = -1;
    public static int sectionChildGravity = Gravity.CENTER;

    public static int fontFamilyPosition = 13;
    public static int lineSpacing = 2;
    public static float letterSpacing = 0.0f;
    public static int tintLast = 0;

    public static int lastTextColor = Color.WHITE;
    public static int lastTextShadowColor = Color.BLACK;
    public static int lastBackColor = Color.BLACK;
    public static int lastRotateProgress = 24;
    public static int lastRotate = 0;
    public static int lastProgressX = 41;
    public static int lastProgressY = 41;
    public static int lastProgressRadius = 0;
    public static int strokeSize = 0;
    public static int strokeColor = Color.BLACK;

    public static float lastRadius = 0.0f;
    public static float lastX = 0.0f;
    public static float lastY = 0.0f;
    public static int backWidth = 10;
    public static int backHeight = 10;


    public static GradientPalates selectedGradientpaletsQuote;

    /**
     * Each array holds a start and an end colour, black then a light grey. Because the arrays are
     * shared, changing one element changes it for every reader.
     */
    public static int[] customGradient = {Color.parseColor("#000000"), Color.parseColor("#eeeeee")};
    public static int[] backGradient = {Color.parseColor("#000000"), Color.parseColor("#eeeeee")};
    public static int[] selectedBackGradient = {Color.parseColor("#000000"), Color.parseColor("#eeeeee")};
    public static GradientDrawable.Orientation grOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    /**
     * Holds a GradientDrawable gradient type constant, the same kind of value that setGradientType
     * takes.
     */
    public static int gradientShape = GradientDrawable.LINEAR_GRADIENT;

    public static float rotateMultiplier = 7.5f;
    public static float quoteTextSize = 84.0f;

    public static int lastAction;
    public static float quoteFrameX = 0.0f;
    public static float quoteFrameY = 0.0f;

    /**
     * Both widths stay 0 until some other code assigns them.
     */
    public static int deviceWidth;
    public static int sectionWidth;
    public static GradientDrawable selectedGradient;

    public static boolean isAppInUse = false;
}
