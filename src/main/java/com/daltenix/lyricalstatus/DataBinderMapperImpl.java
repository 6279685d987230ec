/*
 * Turns a layout resource id and an inflated root view into the generated binding object for that
 * layout. The static initializer fills INTERNAL_LAYOUT_ID_LOOKUP once, and from then on it is only
 * read. getDataBinder uses it to swap the resource id for a dense internal id, checks that the
 * root view has a tag, and picks one of four internalGetViewDataBinding methods by the internal
 * id's block of 50. That method's switch compares the tag with the exact string for the layout and
 * then constructs the binding. getLayoutId goes the other way, from a tag string back to a
 * resource id. collectDependencies hands the runtime one more mapper from the data binding
 * library.
 */
package com.daltenix.lyricalstatus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.databinding.ActivityAppStatusBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityArticleBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityArticleDetailBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityCreatedQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityCropImageBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityDashboardSdBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityEditQuoteTextBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityFirstBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityGalleryAlbumBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityGalleryAlbumsBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityInstaCropBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityLocalVideoBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityMainBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityMoreToolsBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityPlayLocalVideoBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityPlayOnlineVideoBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityPlayVideoBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityPremiumCategoryBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityQuotesCategoriesBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityQuotesListBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityQuotesMainBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityRecentQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivitySampleQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivitySplashBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityTodaysQuoteBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityVideoListBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityVideoMakingBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityVideoPreviewBindingImpl;
import com.daltenix.lyricalstatus.databinding.ActivityVideoSliderBindingImpl;
import com.daltenix.lyricalstatus.databinding.AppBarHomeBindingImpl;
import com.daltenix.lyricalstatus.databinding.AppBarLayoutQuoteBindingImpl;
import com.daltenix.lyricalstatus.databinding.CustomTabTextviewBindingImpl;
import com.daltenix.lyricalstatus.databinding.CustomTabViewBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogCloseScreenBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogCropBackgroundBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogCropPremiumImageBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogDeleteFileQuoteBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogDeleteItemBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogDeleteScreenBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogDownloadFileBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogDownloadStdPostBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogEditWatermarkBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogExitScreenBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutBackPressCQBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutBackWatermarkBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutColorPickerBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutDeleteBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutDeleteRQBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutDownloadFbBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutExitAppBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutExitIterstitialBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFiltersBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontFamilyBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontRotationBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontShadowBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontStrokeBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontStylesBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutImagePickBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutPremiumBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutPreviewCqBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutQuoteTintBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutRemoveWaterMarkAskBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutSortbyListBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutTextColorPickerBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmColorBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmFontStyleBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmFontsBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmOpacityBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmRotateBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogLayoutWmShadowBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogPremiumListScreenBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogRateUsBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogRewardBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogRewardPremiumBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogSaveQuoteBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogSearchCategoryBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogSelectWaBindingImpl;
import com.daltenix.lyricalstatus.databinding.DialogSuccessRewardBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentCategoriesBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentColorPalatesBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentCreatedBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentCreatedQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentDownloadedBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentDownloadedVideosBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentFontShadowTabBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentGradientPalatesBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentLikedQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentNewBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentPremiumCategoryBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentShadowColorBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentStaredPremiumBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentUsedPremiumBindingImpl;
import com.daltenix.lyricalstatus.databinding.FragmentWmFontShadowTabBindingImpl;
import com.daltenix.lyricalstatus.databinding.HeaderLayoutHomeBindingImpl;
import com.daltenix.lyricalstatus.databinding.HeaderLayoutQuotesCatBindingImpl;
import com.daltenix.lyricalstatus.databinding.HeaderLayoutVideoCatBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutBottomListNavBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutConnectionProblemBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutExportVideoBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutLoadMoreBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutNativeAdBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutNativeFbDownloadBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutNoInternetBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutPreviewControlsBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutStdPostPopupBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutTryAgainBindingImpl;
import com.daltenix.lyricalstatus.databinding.LayoutVideoListFbNativeAdBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowGalleryNativeFbBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowGalleryNativeGoogleBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowHomeNativeFbBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowHomeNativeGoogleBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutCatBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutCategoriesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutCategoriesQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutCategoriesSmallBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutColorPalatesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutDownloadedImagesVideosBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutDownloadedQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutFiltersBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutFontTypesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutGalleryAlbumsBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutGalleryImagesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutGallerySelectedImagesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutHomeListBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutImageGridBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutImageListBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutImageListQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutLocalVideosBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutNewImagesVideosBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutPremiumCategoryBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutQuotesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutQuotesListBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutSampleBackgoundBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutTrendingSearchBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutVideoListBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutVideoSliderBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutViewMoreBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutWinnerListBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowLayoutWmFontTypesBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowQuoteListNativeFbBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowQuoteListNativeGoogleBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowQuoteOfTheDayBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowVideoListNativeAdBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowWhatsappStatusSaverBindingImpl;
import com.daltenix.lyricalstatus.databinding.RowWhatsappstatusBindingImpl;
import com.daltenix.lyricalstatus.databinding.ToolbarCreateQuoteBindingImpl;
import com.daltenix.lyricalstatus.databinding.ToolbarLayoutQuoteBindingImpl;
import com.daltenix.lyricalstatus.databinding.ToolbarMainBindingImpl;
import com.daltenix.lyricalstatus.databinding.ToolbarSampleQuotesBindingImpl;

import java.util.ArrayList;
import java.util.List;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Maps layout resource ids to their binding classes. A lookup first turns the R.layout id into an
 * internal id from 1 to 151, then uses the root view's tag to pick and build the binding. Unknown
 * layouts give null, and known layouts with a missing or mismatched tag throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 151 with no gaps, in the same order as the cases below. They must
   * stay positive and unique, because 0 is what SparseIntArray returns for a missing key and
   * getDataBinder rejects anything not above 0. Each id also fixes which
   * internalGetViewDataBinding method must hold its case, by (id - 1) / 50. Renumbering therefore
   * moves the boundary cases: an entry pushed from 50 to 51 has to move from the first method to
   * the second, and one pushed from 100 to 101 from the second to the third.
   */
  private static final int LAYOUT_ACTIVITYAPPSTATUS = 1;

  /**
   * Id 2, for activity_article. Each constant is used twice: as the value stored for its layout in
   * the static block, and as a case label in one switch method. Changing the number here updates
   * both uses, but the case does not move. If this were renumbered to 60, the lookup would return
   * 60 and (60 - 1) / 50 = 1 would route it to the second method. The case would still sit in the
   * first method, so the call would return null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYARTICLE = 2;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCREATEQUOTE = 4;

  private static final int LAYOUT_ACTIVITYCREATEDQUOTES = 5;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 6;

  private static final int LAYOUT_ACTIVITYDASHBOARDSD = 7;

  private static final int LAYOUT_ACTIVITYEDITQUOTETEXT = 8;

  /**
   * A case label must be a constant expression, and these fields are static final ints set from
   * literals. That is what lets the switch methods use them as labels. A value computed at run
   * time would stop the switches from compiling.
   */
  private static final int LAYOUT_ACTIVITYFIRST = 9;

  private static final int LAYOUT_ACTIVITYGALLERYALBUM = 10;

  private static final int LAYOUT_ACTIVITYGALLERYALBUMS = 11;

  private static final int LAYOUT_ACTIVITYINSTACROP = 12;

  private static final int LAYOUT_ACTIVITYLOCALVIDEO = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMORETOOLS = 15;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 16;

  /**
   * Each constant is private, so code outside this class does not depend on these numbers. Only
   * the resource ids in the lookup and the tag strings cross the class boundary.
   */
  private static final int LAYOUT_ACTIVITYPREMIUMCATEGORY = 17;

  private static final int LAYOUT_ACTIVITYQUOTESCATEGORIES = 18;

  private static final int LAYOUT_ACTIVITYQUOTESLIST = 19;

  private static final int LAYOUT_ACTIVITYQUOTESMAIN = 20;

  private static final int LAYOUT_ACTIVITYRECENTQUOTES = 21;

  private static final int LAYOUT_ACTIVITYSAMPLEQUOTES = 22;

  private static final int LAYOUT_ACTIVITYTODAYSQUOTE = 23;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 24;

  private static final int LAYOUT_ACTIVITYVIDEOMAKING = 25;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 26;

  private static final int LAYOUT_ACTIVITYVIDEOSLIDER = 27;

  private static final int LAYOUT_APPBARHOME = 28;

  private static final int LAYOUT_APPBARLAYOUTQUOTE = 29;

  /**
   * If another constant in the first block also took the value 30, internalGetViewDataBinding0
   * would stop compiling, because a switch cannot hold two equal case labels. If the duplicate's
   * case sat in a different method, the code would compile. A lookup for that other layout would
   * then reach the custom_tab_textview case, because (30 - 1) / 50 = 0, and would fail its tag
   * check with IllegalArgumentException.
   */
  private static final int LAYOUT_CUSTOMTABTEXTVIEW = 30;

  private static final int LAYOUT_CUSTOMTABVIEW = 31;

  private static final int LAYOUT_DIALOGCLOSESCREEN = 32;

  private static final int LAYOUT_DIALOGCROPBACKGROUND = 33;

  private static final int LAYOUT_DIALOGCROPPREMIUMIMAGE = 34;

  private static final int LAYOUT_DIALOGDELETEFILEQUOTE = 35;

  private static final int LAYOUT_DIALOGDELETEITEM = 36;

  private static final int LAYOUT_DIALOGDELETESCREEN = 37;

  private static final int LAYOUT_DIALOGDOWNLOADFILE = 38;

  private static final int LAYOUT_DIALOGDOWNLOADSTDPOST = 39;

  private static final int LAYOUT_DIALOGEDITWATERMARK = 40;

  private static final int LAYOUT_DIALOGEXITSCREEN = 41;

  private static final int LAYOUT_DIALOGLAYOUTBACKPRESSCQ = 42;

  private static final int LAYOUT_DIALOGLAYOUTBACKWATERMARK = 43;

  private static final int LAYOUT_DIALOGLAYOUTCOLORPICKER = 44;

  private static final int LAYOUT_DIALOGLAYOUTDELETE = 45;

  private static final int LAYOUT_DIALOGLAYOUTDELETERQ = 46;

  private static final int LAYOUT_DIALOGLAYOUTDOWNLOADFB = 47;

  private static final int LAYOUT_DIALOGLAYOUTEXITAPP = 48;

  private static final int LAYOUT_DIALOGLAYOUTEXITITERSTITIAL = 49;

  /**
   * The first block is full at this id. internalGetViewDataBinding0 holds exactly the fifty cases
   * for ids 1 to 50, so a new layout cannot take a number in this range without renumbering every
   * entry after it.
   */
  private static final int LAYOUT_DIALOGLAYOUTFILTERS = 50;

  /**
   * Opens the second block. internalGetViewDataBinding1 holds ids 51 to 100, which is again
   * exactly fifty cases, starting with this one.
   */
  private static final int LAYOUT_DIALOGLAYOUTFONTFAMILY = 51;

  private static final int LAYOUT_DIALOGLAYOUTFONTROTATION = 52;

  private static final int LAYOUT_DIALOGLAYOUTFONTSHADOW = 53;

  private static final int LAYOUT_DIALOGLAYOUTFONTSTROKE = 54;

  private static final int LAYOUT_DIALOGLAYOUTFONTSTYLES = 55;

  private static final int LAYOUT_DIALOGLAYOUTIMAGEPICK = 56;

  private static final int LAYOUT_DIALOGLAYOUTPREMIUM = 57;

  private static final int LAYOUT_DIALOGLAYOUTPREVIEWCQ = 58;

  private static final int LAYOUT_DIALOGLAYOUTQUOTETINT = 59;

  /**
   * Each id has to be checked against its block when it is placed. 60 gives (60 - 1) / 50 = 1, so
   * the case for this constant belongs in internalGetViewDataBinding1, and that is where it is.
   */
  private static final int LAYOUT_DIALOGLAYOUTREMOVEWATERMARKASK = 60;

  private static final int LAYOUT_DIALOGLAYOUTSORTBYLIST = 61;

  private static final int LAYOUT_DIALOGLAYOUTTEXTCOLORPICKER = 62;

  private static final int LAYOUT_DIALOGLAYOUTWMCOLOR = 63;

  private static final int LAYOUT_DIALOGLAYOUTWMFONTSTYLE = 64;

  private static final int LAYOUT_DIALOGLAYOUTWMFONTS = 65;

  private static final int LAYOUT_DIALOGLAYOUTWMOPACITY = 66;

  private static final int LAYOUT_DIALOGLAYOUTWMROTATE = 67;

  private static final int LAYOUT_DIALOGLAYOUTWMSHADOW = 68;

  private static final int LAYOUT_DIALOGPREMIUMLISTSCREEN = 69;

  private static final int LAYOUT_DIALOGRATEUS = 70;

  private static final int LAYOUT_DIALOGREWARD = 71;

  private static final int LAYOUT_DIALOGREWARDPREMIUM = 72;

  private static final int LAYOUT_DIALOGSAVEQUOTE = 73;

  private static final int LAYOUT_DIALOGSEARCHCATEGORY = 74;

  private static final int LAYOUT_DIALOGSELECTWA = 75;

  private static final int LAYOUT_DIALOGSUCCESSREWARD = 76;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 77;

  private static final int LAYOUT_FRAGMENTCOLORPALATES = 78;

  private static final int LAYOUT_FRAGMENTCREATED = 79;

  private static final int LAYOUT_FRAGMENTCREATEDQUOTES = 80;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 81;

  private static final int LAYOUT_FRAGMENTDOWNLOADEDVIDEOS = 82;

  private static final int LAYOUT_FRAGMENTFONTSHADOWTAB = 83;

  private static final int LAYOUT_FRAGMENTGRADIENTPALATES = 84;

  private static final int LAYOUT_FRAGMENTLIKEDQUOTES = 85;

  private static final int LAYOUT_FRAGMENTNEW = 86;

  private static final int LAYOUT_FRAGMENTPREMIUMCATEGORY = 87;

  private static final int LAYOUT_FRAGMENTQUOTES = 88;

  private static final int LAYOUT_FRAGMENTSHADOWCOLOR = 89;

  private static final int LAYOUT_FRAGMENTSTAREDPREMIUM = 90;

  private static final int LAYOUT_FRAGMENTUSEDPREMIUM = 91;

  private static final int LAYOUT_FRAGMENTWMFONTSHADOWTAB = 92;

  /**
   * The three header layouts take ids 93 to 95. (93 - 1) / 50 and (95 - 1) / 50 both truncate to
   * 1, so all three cases sit in the second method.
   */
  private static final int LAYOUT_HEADERLAYOUTHOME = 93;

  private static final int LAYOUT_HEADERLAYOUTQUOTESCAT = 94;

  private static final int LAYOUT_HEADERLAYOUTVIDEOCAT = 95;

  private static final int LAYOUT_LAYOUTCONNECTIONPROBLEM = 96;

  private static final int LAYOUT_LAYOUTEXPORTVIDEO = 97;

  private static final int LAYOUT_LAYOUTLOADMORE = 98;

  private static final int LAYOUT_LAYOUTNATIVEAD = 99;

  private static final int LAYOUT_LAYOUTNATIVEFBDOWNLOAD = 100;

  /**
   * Opens the third block. internalGetViewDataBinding2 holds the fifty cases for ids 101 to 150,
   * including the three activity layouts numbered after the toolbars.
   */
  private static final int LAYOUT_LAYOUTNOINTERNET = 101;

  private static final int LAYOUT_LAYOUTPREVIEWCONTROLS = 102;

  private static final int LAYOUT_LAYOUTSTDPOSTPOPUP = 103;

  private static final int LAYOUT_LAYOUTTRYAGAIN = 104;

  private static final int LAYOUT_LAYOUTVIDEOLISTFBNATIVEAD = 105;

  private static final int LAYOUT_ROWGALLERYNATIVEFB = 106;

  private static final int LAYOUT_ROWGALLERYNATIVEGOOGLE = 107;

  private static final int LAYOUT_ROWHOMENATIVEFB = 108;

  private static final int LAYOUT_ROWHOMENATIVEGOOGLE = 109;

  private static final int LAYOUT_ROWLAYOUTCAT = 110;

  private static final int LAYOUT_ROWLAYOUTCATEGORIES = 111;

  private static final int LAYOUT_ROWLAYOUTCATEGORIESQUOTES = 112;

  private static final int LAYOUT_ROWLAYOUTCATEGORIESSMALL = 113;

  private static final int LAYOUT_ROWLAYOUTCOLORPALATES = 114;

  private static final int LAYOUT_ROWLAYOUTDOWNLOADEDIMAGESVIDEOS = 115;

  private static final int LAYOUT_ROWLAYOUTDOWNLOADEDQUOTES = 116;

  private static final int LAYOUT_ROWLAYOUTFILTERS = 117;

  private static final int LAYOUT_ROWLAYOUTFONTTYPES = 118;

  private static final int LAYOUT_ROWLAYOUTGALLERYALBUMS = 119;

  private static final int LAYOUT_ROWLAYOUTGALLERYIMAGES = 120;

  private static final int LAYOUT_ROWLAYOUTGALLERYSELECTEDIMAGES = 121;

  private static final int LAYOUT_ROWLAYOUTHOMELIST = 122;

  private static final int LAYOUT_ROWLAYOUTIMAGEGRID = 123;

  private static final int LAYOUT_ROWLAYOUTIMAGELIST = 124;

  private static final int LAYOUT_ROWLAYOUTIMAGELISTQUOTES = 125;

  private static final int LAYOUT_ROWLAYOUTLOCALVIDEOS = 126;

  private static final int LAYOUT_ROWLAYOUTNEWIMAGESVIDEOS = 127;

  private static final int LAYOUT_ROWLAYOUTPREMIUMCATEGORY = 128;

  private static final int LAYOUT_ROWLAYOUTQUOTES = 129;

  private static final int LAYOUT_ROWLAYOUTQUOTESLIST = 130;

  private static final int LAYOUT_ROWLAYOUTSAMPLEBACKGOUND = 131;

  private static final int LAYOUT_ROWLAYOUTTRENDINGSEARCH = 132;

  private static final int LAYOUT_ROWLAYOUTVIDEOLIST = 133;

  private static final int LAYOUT_ROWLAYOUTVIDEOSLIDER = 134;

  private static final int LAYOUT_ROWLAYOUTVIEWMORE = 135;

  private static final int LAYOUT_ROWLAYOUTWINNERLIST = 136;

  private static final int LAYOUT_ROWLAYOUTWMFONTTYPES = 137;

  private static final int LAYOUT_ROWQUOTELISTNATIVEFB = 138;

  private static final int LAYOUT_ROWQUOTELISTNATIVEGOOGLE = 139;

  private static final int LAYOUT_ROWQUOTEOFTHEDAY = 140;

  private static final int LAYOUT_ROWVIDEOLISTNATIVEAD = 141;

  private static final int LAYOUT_ROWWHATSAPPSTATUSSAVER = 142;

  private static final int LAYOUT_ROWWHATSAPPSTATUS = 143;

  /**
   * The toolbar ids 144 to 147 give 143 / 50 = 2 through 146 / 50 = 2, so all four toolbar cases
   * belong to the third method.
   */
  private static final int LAYOUT_TOOLBARCREATEQUOTE = 144;

  private static final int LAYOUT_TOOLBARLAYOUTQUOTE = 145;

  private static final int LAYOUT_TOOLBARMAIN = 146;

  /**
   * Ids 1 to 147 follow the alphabetical order of their layout names, and the ids after this one
   * do not. Nothing depends on that order. The lookup maps each layout straight to its number, and
   * only the number's block of 50 decides which method must hold its case.
   */
  private static final int LAYOUT_TOOLBARSAMPLEQUOTES = 147;

  /**
   * activity_splash takes 148 even though its name sorts among the early activities. (148 - 1) /
   * 50 = 2, so its case sits near the end of internalGetViewDataBinding2, not next to
   * activity_sample_quotes in the first method.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 148;

  /**
   * (149 - 1) / 50 = 2, so activity_play_online_video also belongs to the third method, where its
   * case follows activity_splash.
   */
  private static final int LAYOUT_ACTIVITYPLAYONLINEVIDEO = 149;

  /**
   * The third method ends at fifty cases with this id, so the next number has no room in it and
   * needs a method of its own.
   */
  private static final int LAYOUT_ACTIVITYPLAYLOCALVIDEO = 150;

  /**
   * Highest id in use. Under the /50 split in getDataBinder, 151 is the first id of the fourth
   * method.
   */
  private static final int LAYOUT_LAYOUTBOTTOMLISTNAV = 151;

  /**
   * Maps R.layout ids to the internal ids above, one entry per layout and 151 in all. The initial
   * capacity of 151 matches that count, so the static block fills the array without it having to
   * grow. It is filled only in the static block, and getDataBinder only reads it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(151);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // put calls does not affect lookups. The layouts could be listed in any order here and
    // getDataBinder would get the same internal ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_status, LAYOUT_ACTIVITYAPPSTATUS);
    // Each put is keyed by the resource id, not the internal id, so the table reads in the
    // direction getDataBinder needs. getLayoutId uses the same table to check membership once it
    // has turned a tag back into a resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article, LAYOUT_ACTIVITYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_quote, LAYOUT_ACTIVITYCREATEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_created_quotes, LAYOUT_ACTIVITYCREATEDQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_sd, LAYOUT_ACTIVITYDASHBOARDSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_quote_text, LAYOUT_ACTIVITYEDITQUOTETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_album, LAYOUT_ACTIVITYGALLERYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_albums, LAYOUT_ACTIVITYGALLERYALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insta_crop, LAYOUT_ACTIVITYINSTACROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_video, LAYOUT_ACTIVITYLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_tools, LAYOUT_ACTIVITYMORETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_category, LAYOUT_ACTIVITYPREMIUMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotes_categories, LAYOUT_ACTIVITYQUOTESCATEGORIES);
    // A put with a key already present replaces the old value. Two lines for the same R.layout
    // field would therefore leave only the later constant in the table, and getDataBinder could
    // never reach the case labelled by the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotes_list, LAYOUT_ACTIVITYQUOTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotes_main, LAYOUT_ACTIVITYQUOTESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_quotes, LAYOUT_ACTIVITYRECENTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sample_quotes, LAYOUT_ACTIVITYSAMPLEQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todays_quote, LAYOUT_ACTIVITYTODAYSQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_making, LAYOUT_ACTIVITYVIDEOMAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_slider, LAYOUT_ACTIVITYVIDEOSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout_quote, LAYOUT_APPBARLAYOUTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_textview, LAYOUT_CUSTOMTABTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_view, LAYOUT_CUSTOMTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_screen, LAYOUT_DIALOGCLOSESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crop_background, LAYOUT_DIALOGCROPBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crop_premium_image, LAYOUT_DIALOGCROPPREMIUMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_file_quote, LAYOUT_DIALOGDELETEFILEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_item, LAYOUT_DIALOGDELETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_screen, LAYOUT_DIALOGDELETESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_file, LAYOUT_DIALOGDOWNLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_std_post, LAYOUT_DIALOGDOWNLOADSTDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_watermark, LAYOUT_DIALOGEDITWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_screen, LAYOUT_DIALOGEXITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_back_press_c_q, LAYOUT_DIALOGLAYOUTBACKPRESSCQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_back_watermark, LAYOUT_DIALOGLAYOUTBACKWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_color_picker, LAYOUT_DIALOGLAYOUTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_delete, LAYOUT_DIALOGLAYOUTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_delete_r_q, LAYOUT_DIALOGLAYOUTDELETERQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_download_fb, LAYOUT_DIALOGLAYOUTDOWNLOADFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_exit_app, LAYOUT_DIALOGLAYOUTEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_exit_iterstitial, LAYOUT_DIALOGLAYOUTEXITITERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_filters, LAYOUT_DIALOGLAYOUTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_family, LAYOUT_DIALOGLAYOUTFONTFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_rotation, LAYOUT_DIALOGLAYOUTFONTROTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_shadow, LAYOUT_DIALOGLAYOUTFONTSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_stroke, LAYOUT_DIALOGLAYOUTFONTSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_font_styles, LAYOUT_DIALOGLAYOUTFONTSTYLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_image_pick, LAYOUT_DIALOGLAYOUTIMAGEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_premium, LAYOUT_DIALOGLAYOUTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_preview_cq, LAYOUT_DIALOGLAYOUTPREVIEWCQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_quote_tint, LAYOUT_DIALOGLAYOUTQUOTETINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_remove_water_mark_ask, LAYOUT_DIALOGLAYOUTREMOVEWATERMARKASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_sortby_list, LAYOUT_DIALOGLAYOUTSORTBYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_text_color_picker, LAYOUT_DIALOGLAYOUTTEXTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_color, LAYOUT_DIALOGLAYOUTWMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_font_style, LAYOUT_DIALOGLAYOUTWMFONTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_fonts, LAYOUT_DIALOGLAYOUTWMFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_opacity, LAYOUT_DIALOGLAYOUTWMOPACITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_rotate, LAYOUT_DIALOGLAYOUTWMROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_wm_shadow, LAYOUT_DIALOGLAYOUTWMSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_list_screen, LAYOUT_DIALOGPREMIUMLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_premium, LAYOUT_DIALOGREWARDPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_quote, LAYOUT_DIALOGSAVEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_category, LAYOUT_DIALOGSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_wa, LAYOUT_DIALOGSELECTWA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_reward, LAYOUT_DIALOGSUCCESSREWARD);
    // From here, the fragment layouts get ids 77 to 92. (id - 1) / 50 sends all of them to the
    // second method. For example, fragment_quotes is 88, and 87 / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_palates, LAYOUT_FRAGMENTCOLORPALATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_created, LAYOUT_FRAGMENTCREATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_created_quotes, LAYOUT_FRAGMENTCREATEDQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded_videos, LAYOUT_FRAGMENTDOWNLOADEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font_shadow_tab, LAYOUT_FRAGMENTFONTSHADOWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gradient_palates, LAYOUT_FRAGMENTGRADIENTPALATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liked_quotes, LAYOUT_FRAGMENTLIKEDQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new, LAYOUT_FRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_category, LAYOUT_FRAGMENTPREMIUMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotes, LAYOUT_FRAGMENTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shadow_color, LAYOUT_FRAGMENTSHADOWCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stared_premium, LAYOUT_FRAGMENTSTAREDPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_used_premium, LAYOUT_FRAGMENTUSEDPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wm_font_shadow_tab, LAYOUT_FRAGMENTWMFONTSHADOWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_home, LAYOUT_HEADERLAYOUTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_quotes_cat, LAYOUT_HEADERLAYOUTQUOTESCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout_video_cat, LAYOUT_HEADERLAYOUTVIDEOCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connection_problem, LAYOUT_LAYOUTCONNECTIONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export_video, LAYOUT_LAYOUTEXPORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_more, LAYOUT_LAYOUTLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_ad, LAYOUT_LAYOUTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_fb_download, LAYOUT_LAYOUTNATIVEFBDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_controls, LAYOUT_LAYOUTPREVIEWCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_std_post_popup, LAYOUT_LAYOUTSTDPOSTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_try_again, LAYOUT_LAYOUTTRYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_list_fb_native_ad, LAYOUT_LAYOUTVIDEOLISTFBNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery_native_fb, LAYOUT_ROWGALLERYNATIVEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery_native_google, LAYOUT_ROWGALLERYNATIVEGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_native_fb, LAYOUT_ROWHOMENATIVEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_native_google, LAYOUT_ROWHOMENATIVEGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_cat, LAYOUT_ROWLAYOUTCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_categories, LAYOUT_ROWLAYOUTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_categories_quotes, LAYOUT_ROWLAYOUTCATEGORIESQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_categories_small, LAYOUT_ROWLAYOUTCATEGORIESSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_color_palates, LAYOUT_ROWLAYOUTCOLORPALATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_downloaded_images_videos, LAYOUT_ROWLAYOUTDOWNLOADEDIMAGESVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_downloaded_quotes, LAYOUT_ROWLAYOUTDOWNLOADEDQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_filters, LAYOUT_ROWLAYOUTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_font_types, LAYOUT_ROWLAYOUTFONTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_gallery_albums, LAYOUT_ROWLAYOUTGALLERYALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_gallery_images, LAYOUT_ROWLAYOUTGALLERYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_gallery_selected_images, LAYOUT_ROWLAYOUTGALLERYSELECTEDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_home_list, LAYOUT_ROWLAYOUTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_image_grid, LAYOUT_ROWLAYOUTIMAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_image_list, LAYOUT_ROWLAYOUTIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_image_list_quotes, LAYOUT_ROWLAYOUTIMAGELISTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_local_videos, LAYOUT_ROWLAYOUTLOCALVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_new_images_videos, LAYOUT_ROWLAYOUTNEWIMAGESVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_premium_category, LAYOUT_ROWLAYOUTPREMIUMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_quotes, LAYOUT_ROWLAYOUTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_quotes_list, LAYOUT_ROWLAYOUTQUOTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_sample_backgound, LAYOUT_ROWLAYOUTSAMPLEBACKGOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_trending_search, LAYOUT_ROWLAYOUTTRENDINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_video_list, LAYOUT_ROWLAYOUTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_video_slider, LAYOUT_ROWLAYOUTVIDEOSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_view_more, LAYOUT_ROWLAYOUTVIEWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_winner_list, LAYOUT_ROWLAYOUTWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_wm_font_types, LAYOUT_ROWLAYOUTWMFONTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quote_list_native_fb, LAYOUT_ROWQUOTELISTNATIVEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quote_list_native_google, LAYOUT_ROWQUOTELISTNATIVEGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_quote_of_the_day, LAYOUT_ROWQUOTEOFTHEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video_list_native_ad, LAYOUT_ROWVIDEOLISTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_whatsapp_status_saver, LAYOUT_ROWWHATSAPPSTATUSSAVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_whatsappstatus, LAYOUT_ROWWHATSAPPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_create_quote, LAYOUT_TOOLBARCREATEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_quote, LAYOUT_TOOLBARLAYOUTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_sample_quotes, LAYOUT_TOOLBARSAMPLEQUOTES);
    // These last puts register 148 to 151. Leaving any of them out would make
    // INTERNAL_LAYOUT_ID_LOOKUP.get return 0 for that layout. getDataBinder would then return null
    // without reading the view's tag, even though the case for the layout still exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_online_video, LAYOUT_ACTIVITYPLAYONLINEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_local_video, LAYOUT_ACTIVITYPLAYLOCALVIDEO);
    // This 151st entry uses up the initial capacity exactly. A further put would still work,
    // because SparseIntArray grows its storage as needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_list_nav, LAYOUT_LAYOUTBOTTOMLISTNAV);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Every case follows one pattern. It compares the
   * root tag with the literal "layout/<name>_0", constructs that layout's BindingImpl with the
   * given component and view on a match, and throws IllegalArgumentException otherwise. No case
   * falls through to the next, because both of its branches leave the method.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch has no default label. An id with no case here skips the whole block and reaches
    // the final return. With the routing in getDataBinder, that happens only if a case sits in the
    // wrong method.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPSTATUS: {
        // The literal is the receiver of equals, so a null tag gives false and leads to the throw
        // below rather than a NullPointerException. A tag that is not a String, such as an
        // Integer, also fails, because String.equals returns true only for a String with the same
        // characters.
        if ("layout/activity_app_status_0".equals(tag)) {
          // The binding is created only after the tag check passes, so a view carrying some other
          // layout's tag never reaches this constructor. A new object is built on every call, and
          // nothing here caches bindings.
          return new ActivityAppStatusBindingImpl(component, view);
        }
        // String concatenation turns the tag into text with its toString, or into "null" for a
        // null tag, so the message shows exactly what the view carried. For example, passing an
        // activity_main root with the activity_app_status layout id gives "Received:
        // layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_app_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICLE: {
        if ("layout/activity_article_0".equals(tag)) {
          return new ActivityArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICLEDETAIL: {
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      // activity_create_quote, id 4, and activity_created_quotes, id 5, differ only by a letter
      // and a plural. Each has its own tag literal, so passing one layout's view with the other's
      // id throws rather than building the wrong binding.
      case  LAYOUT_ACTIVITYCREATEQUOTE: {
        if ("layout/activity_create_quote_0".equals(tag)) {
          return new ActivityCreateQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEDQUOTES: {
        if ("layout/activity_created_quotes_0".equals(tag)) {
          return new ActivityCreatedQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_created_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROPIMAGE: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new ActivityCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARDSD: {
        if ("layout/activity_dashboard_sd_0".equals(tag)) {
          return new ActivityDashboardSdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard_sd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITQUOTETEXT: {
        if ("layout/activity_edit_quote_text_0".equals(tag)) {
          return new ActivityEditQuoteTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_quote_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRST: {
        if ("layout/activity_first_0".equals(tag)) {
          return new ActivityFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
      }
      // activity_gallery_album is 10 and activity_gallery_albums is 11. The exact-string
      // comparison tells the two apart: "layout/activity_gallery_albums_0" does not equal
      // "layout/activity_gallery_album_0", so the wrong pairing throws.
      case  LAYOUT_ACTIVITYGALLERYALBUM: {
        if ("layout/activity_gallery_album_0".equals(tag)) {
          return new ActivityGalleryAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERYALBUMS: {
        if ("layout/activity_gallery_albums_0".equals(tag)) {
          return new ActivityGalleryAlbumsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_albums is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTACROP: {
        if ("layout/activity_insta_crop_0".equals(tag)) {
          return new ActivityInstaCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_insta_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALVIDEO: {
        if ("layout/activity_local_video_0".equals(tag)) {
          return new ActivityLocalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_video is invalid. Received: " + tag);
      }
      // Id 14: (14 - 1) / 50 = 0, so getDataBinder sends activity_main to this method.
      case  LAYOUT_ACTIVITYMAIN: {
        // Only the exact "_0" form is accepted. A tag for the same layout with any other ending,
        // such as "layout/activity_main_1", fails equals and throws below.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORETOOLS: {
        if ("layout/activity_more_tools_0".equals(tag)) {
          return new ActivityMoreToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYVIDEO: {
        if ("layout/activity_play_video_0".equals(tag)) {
          return new ActivityPlayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREMIUMCATEGORY: {
        if ("layout/activity_premium_category_0".equals(tag)) {
          return new ActivityPremiumCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTESCATEGORIES: {
        if ("layout/activity_quotes_categories_0".equals(tag)) {
          return new ActivityQuotesCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotes_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTESLIST: {
        if ("layout/activity_quotes_list_0".equals(tag)) {
          return new ActivityQuotesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTESMAIN: {
        if ("layout/activity_quotes_main_0".equals(tag)) {
          return new ActivityQuotesMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotes_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECENTQUOTES: {
        if ("layout/activity_recent_quotes_0".equals(tag)) {
          return new ActivityRecentQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recent_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAMPLEQUOTES: {
        if ("layout/activity_sample_quotes_0".equals(tag)) {
          return new ActivitySampleQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sample_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTODAYSQUOTE: {
        if ("layout/activity_todays_quote_0".equals(tag)) {
          return new ActivityTodaysQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_todays_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOLIST: {
        if ("layout/activity_video_list_0".equals(tag)) {
          return new ActivityVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOMAKING: {
        if ("layout/activity_video_making_0".equals(tag)) {
          return new ActivityVideoMakingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_making is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new ActivityVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSLIDER: {
        if ("layout/activity_video_slider_0".equals(tag)) {
          return new ActivityVideoSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARHOME: {
        if ("layout/app_bar_home_0".equals(tag)) {
          return new AppBarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARLAYOUTQUOTE: {
        if ("layout/app_bar_layout_quote_0".equals(tag)) {
          return new AppBarLayoutQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_layout_quote is invalid. Received: " + tag);
      }
      // custom_tab_textview is 30 and custom_tab_view is 31. 29 / 50 and 30 / 50 both truncate to
      // 0, so both cases live in this method.
      case  LAYOUT_CUSTOMTABTEXTVIEW: {
        if ("layout/custom_tab_textview_0".equals(tag)) {
          return new CustomTabTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTABVIEW: {
        if ("layout/custom_tab_view_0".equals(tag)) {
          return new CustomTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_view is invalid. Received: " + tag);
      }
      // The dialog layouts start at id 32 and run past the block boundary up to id 76. This case
      // and the eighteen after it stay in the first method, and the rest continue in the second.
      case  LAYOUT_DIALOGCLOSESCREEN: {
        if ("layout/dialog_close_screen_0".equals(tag)) {
          return new DialogCloseScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCROPBACKGROUND: {
        if ("layout/dialog_crop_background_0".equals(tag)) {
          return new DialogCropBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crop_background is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCROPPREMIUMIMAGE: {
        if ("layout/dialog_crop_premium_image_0".equals(tag)) {
          return new DialogCropPremiumImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crop_premium_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEFILEQUOTE: {
        if ("layout/dialog_delete_file_quote_0".equals(tag)) {
          return new DialogDeleteFileQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_file_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEITEM: {
        if ("layout/dialog_delete_item_0".equals(tag)) {
          return new DialogDeleteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETESCREEN: {
        if ("layout/dialog_delete_screen_0".equals(tag)) {
          return new DialogDeleteScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_screen is invalid. Received: " + tag);
      }
      // dialog_download_file, id 38. A matching tag builds DialogDownloadFileBindingImpl. A tag
      // that belongs to the next case, "layout/dialog_download_std_post_0", throws here, because
      // only this layout's exact string is accepted.
      case  LAYOUT_DIALOGDOWNLOADFILE: {
        if ("layout/dialog_download_file_0".equals(tag)) {
          return new DialogDownloadFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADSTDPOST: {
        if ("layout/dialog_download_std_post_0".equals(tag)) {
          return new DialogDownloadStdPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_std_post is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITWATERMARK: {
        if ("layout/dialog_edit_watermark_0".equals(tag)) {
          return new DialogEditWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITSCREEN: {
        if ("layout/dialog_exit_screen_0".equals(tag)) {
          return new DialogExitScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_screen is invalid. Received: " + tag);
      }
      // The tag literal spells the layout name with every underscore,
      // dialog_layout_back_press_c_q, even though the class name joins the words as BackPressCQ. A
      // tag written any other way fails the comparison and throws.
      case  LAYOUT_DIALOGLAYOUTBACKPRESSCQ: {
        if ("layout/dialog_layout_back_press_c_q_0".equals(tag)) {
          return new DialogLayoutBackPressCQBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_back_press_c_q is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTBACKWATERMARK: {
        if ("layout/dialog_layout_back_watermark_0".equals(tag)) {
          return new DialogLayoutBackWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_back_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTCOLORPICKER: {
        if ("layout/dialog_layout_color_picker_0".equals(tag)) {
          return new DialogLayoutColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_color_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTDELETE: {
        if ("layout/dialog_layout_delete_0".equals(tag)) {
          return new DialogLayoutDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTDELETERQ: {
        if ("layout/dialog_layout_delete_r_q_0".equals(tag)) {
          return new DialogLayoutDeleteRQBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_delete_r_q is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTDOWNLOADFB: {
        if ("layout/dialog_layout_download_fb_0".equals(tag)) {
          return new DialogLayoutDownloadFbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_download_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTEXITAPP: {
        if ("layout/dialog_layout_exit_app_0".equals(tag)) {
          return new DialogLayoutExitAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_exit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTEXITITERSTITIAL: {
        if ("layout/dialog_layout_exit_iterstitial_0".equals(tag)) {
          return new DialogLayoutExitIterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_exit_iterstitial is invalid. Received: " + tag);
      }
      // After this case the method has handled every id from 1 to 50, one case each.
      case  LAYOUT_DIALOGLAYOUTFILTERS: {
        if ("layout/dialog_layout_filters_0".equals(tag)) {
          return new DialogLayoutFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_filters is invalid. Received: " + tag);
      }
    }
    // getDataBinder routes only ids 1 to 50 here, and each of them has a case above. This return
    // is therefore reached only when the method is called directly with some other id.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, with the same match-or-throw rule in each case.
   * The method is public and final, so it can also be called directly, and an id outside 51 to 100
   * then returns null instead of a binding.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The second method's cases begin with the font dialogs. dialog_layout_font_family is the
      // first layout whose id falls past the first block.
      case  LAYOUT_DIALOGLAYOUTFONTFAMILY: {
        if ("layout/dialog_layout_font_family_0".equals(tag)) {
          return new DialogLayoutFontFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_family is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFONTROTATION: {
        if ("layout/dialog_layout_font_rotation_0".equals(tag)) {
          return new DialogLayoutFontRotationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_rotation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFONTSHADOW: {
        if ("layout/dialog_layout_font_shadow_0".equals(tag)) {
          return new DialogLayoutFontShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFONTSTROKE: {
        if ("layout/dialog_layout_font_stroke_0".equals(tag)) {
          return new DialogLayoutFontStrokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_stroke is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTFONTSTYLES: {
        if ("layout/dialog_layout_font_styles_0".equals(tag)) {
          return new DialogLayoutFontStylesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_font_styles is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTIMAGEPICK: {
        if ("layout/dialog_layout_image_pick_0".equals(tag)) {
          return new DialogLayoutImagePickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_image_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTPREMIUM: {
        if ("layout/dialog_layout_premium_0".equals(tag)) {
          return new DialogLayoutPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTPREVIEWCQ: {
        if ("layout/dialog_layout_preview_cq_0".equals(tag)) {
          return new DialogLayoutPreviewCqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_preview_cq is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTQUOTETINT: {
        if ("layout/dialog_layout_quote_tint_0".equals(tag)) {
          return new DialogLayoutQuoteTintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_quote_tint is invalid. Received: " + tag);
      }
      // This is the longest tag in the method. The comparison covers the whole string, so the name
      // has to match character for character, underscores included.
      case  LAYOUT_DIALOGLAYOUTREMOVEWATERMARKASK: {
        if ("layout/dialog_layout_remove_water_mark_ask_0".equals(tag)) {
          return new DialogLayoutRemoveWaterMarkAskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_remove_water_mark_ask is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTSORTBYLIST: {
        if ("layout/dialog_layout_sortby_list_0".equals(tag)) {
          return new DialogLayoutSortbyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_sortby_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTTEXTCOLORPICKER: {
        if ("layout/dialog_layout_text_color_picker_0".equals(tag)) {
          return new DialogLayoutTextColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_text_color_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMCOLOR: {
        if ("layout/dialog_layout_wm_color_0".equals(tag)) {
          return new DialogLayoutWmColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_color is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMFONTSTYLE: {
        if ("layout/dialog_layout_wm_font_style_0".equals(tag)) {
          return new DialogLayoutWmFontStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_font_style is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMFONTS: {
        if ("layout/dialog_layout_wm_fonts_0".equals(tag)) {
          return new DialogLayoutWmFontsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_fonts is invalid. Received: " + tag);
      }
      // dialog_layout_wm_opacity is 66, and 65 / 50 = 1, so getDataBinder calls this method for
      // it.
      case  LAYOUT_DIALOGLAYOUTWMOPACITY: {
        if ("layout/dialog_layout_wm_opacity_0".equals(tag)) {
          return new DialogLayoutWmOpacityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_opacity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMROTATE: {
        if ("layout/dialog_layout_wm_rotate_0".equals(tag)) {
          return new DialogLayoutWmRotateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_rotate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUTWMSHADOW: {
        if ("layout/dialog_layout_wm_shadow_0".equals(tag)) {
          return new DialogLayoutWmShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_wm_shadow is invalid. Received: " + tag);
      }
      // (69 - 1) / 50 = 1 selects this method for dialog_premium_list_screen. A tag of
      // "layout/dialog_premium_list_screen_0" builds the binding, and any other value throws.
      case  LAYOUT_DIALOGPREMIUMLISTSCREEN: {
        if ("layout/dialog_premium_list_screen_0".equals(tag)) {
          return new DialogPremiumListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEUS: {
        if ("layout/dialog_rate_us_0".equals(tag)) {
          return new DialogRateUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARD: {
        if ("layout/dialog_reward_0".equals(tag)) {
          return new DialogRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDPREMIUM: {
        if ("layout/dialog_reward_premium_0".equals(tag)) {
          return new DialogRewardPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVEQUOTE: {
        if ("layout/dialog_save_quote_0".equals(tag)) {
          return new DialogSaveQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHCATEGORY: {
        if ("layout/dialog_search_category_0".equals(tag)) {
          return new DialogSearchCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_category is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTWA: {
        if ("layout/dialog_select_wa_0".equals(tag)) {
          return new DialogSelectWaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_wa is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESSREWARD: {
        if ("layout/dialog_success_reward_0".equals(tag)) {
          return new DialogSuccessRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success_reward is invalid. Received: " + tag);
      }
      // The fragment cases, ids 77 to 92, all sit in this method, starting with
      // fragment_categories.
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new FragmentCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORPALATES: {
        if ("layout/fragment_color_palates_0".equals(tag)) {
          return new FragmentColorPalatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_palates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATED: {
        if ("layout/fragment_created_0".equals(tag)) {
          return new FragmentCreatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_created is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEDQUOTES: {
        if ("layout/fragment_created_quotes_0".equals(tag)) {
          return new FragmentCreatedQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_created_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADED: {
        if ("layout/fragment_downloaded_0".equals(tag)) {
          return new FragmentDownloadedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADEDVIDEOS: {
        if ("layout/fragment_downloaded_videos_0".equals(tag)) {
          return new FragmentDownloadedVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFONTSHADOWTAB: {
        if ("layout/fragment_font_shadow_tab_0".equals(tag)) {
          return new FragmentFontShadowTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_font_shadow_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRADIENTPALATES: {
        if ("layout/fragment_gradient_palates_0".equals(tag)) {
          return new FragmentGradientPalatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gradient_palates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIKEDQUOTES: {
        if ("layout/fragment_liked_quotes_0".equals(tag)) {
          return new FragmentLikedQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_liked_quotes is invalid. Received: " + tag);
      }
      // For fragment_new, id 86: 85 / 50 truncates to 1, so the routing call and the position of
      // this case agree.
      case  LAYOUT_FRAGMENTNEW: {
        if ("layout/fragment_new_0".equals(tag)) {
          return new FragmentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMCATEGORY: {
        if ("layout/fragment_premium_category_0".equals(tag)) {
          return new FragmentPremiumCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUOTES: {
        if ("layout/fragment_quotes_0".equals(tag)) {
          return new FragmentQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHADOWCOLOR: {
        if ("layout/fragment_shadow_color_0".equals(tag)) {
          return new FragmentShadowColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shadow_color is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAREDPREMIUM: {
        if ("layout/fragment_stared_premium_0".equals(tag)) {
          return new FragmentStaredPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stared_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSEDPREMIUM: {
        if ("layout/fragment_used_premium_0".equals(tag)) {
          return new FragmentUsedPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_used_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWMFONTSHADOWTAB: {
        if ("layout/fragment_wm_font_shadow_tab_0".equals(tag)) {
          return new FragmentWmFontShadowTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wm_font_shadow_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLAYOUTHOME: {
        if ("layout/header_layout_home_0".equals(tag)) {
          return new HeaderLayoutHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_home is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLAYOUTQUOTESCAT: {
        if ("layout/header_layout_quotes_cat_0".equals(tag)) {
          return new HeaderLayoutQuotesCatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_quotes_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLAYOUTVIDEOCAT: {
        if ("layout/header_layout_video_cat_0".equals(tag)) {
          return new HeaderLayoutVideoCatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_video_cat is invalid. Received: " + tag);
      }
      // The layout_ cases are split across methods: ids 96 to 100 here, 101 to 105 in the third
      // method, and layout_bottom_list_nav on its own in the fourth.
      case  LAYOUT_LAYOUTCONNECTIONPROBLEM: {
        if ("layout/layout_connection_problem_0".equals(tag)) {
          return new LayoutConnectionProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connection_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPORTVIDEO: {
        if ("layout/layout_export_video_0".equals(tag)) {
          return new LayoutExportVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_export_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADMORE: {
        if ("layout/layout_load_more_0".equals(tag)) {
          return new LayoutLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNATIVEAD: {
        if ("layout/layout_native_ad_0".equals(tag)) {
          return new LayoutNativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_ad is invalid. Received: " + tag);
      }
      // The last case of the second method, at id 100. The next layout_ id, 101, belongs to
      // internalGetViewDataBinding2.
      case  LAYOUT_LAYOUTNATIVEFBDOWNLOAD: {
        if ("layout/layout_native_fb_download_0".equals(tag)) {
          return new LayoutNativeFbDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_fb_download is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case here, and getDataBinder does not send such ids to this
    // method.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, under the same tag rule.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Same structure as the two methods above: one case per id, each returning a new binding or
    // throwing, and no default label.
    switch(internalId) {
      // layout_no_internet, id 101, is the first case in this method.
      case  LAYOUT_LAYOUTNOINTERNET: {
        if ("layout/layout_no_internet_0".equals(tag)) {
          return new LayoutNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREVIEWCONTROLS: {
        if ("layout/layout_preview_controls_0".equals(tag)) {
          return new LayoutPreviewControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preview_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTDPOSTPOPUP: {
        if ("layout/layout_std_post_popup_0".equals(tag)) {
          return new LayoutStdPostPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_std_post_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRYAGAIN: {
        if ("layout/layout_try_again_0".equals(tag)) {
          return new LayoutTryAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_try_again is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOLISTFBNATIVEAD: {
        if ("layout/layout_video_list_fb_native_ad_0".equals(tag)) {
          return new LayoutVideoListFbNativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_list_fb_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGALLERYNATIVEFB: {
        if ("layout/row_gallery_native_fb_0".equals(tag)) {
          return new RowGalleryNativeFbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gallery_native_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGALLERYNATIVEGOOGLE: {
        if ("layout/row_gallery_native_google_0".equals(tag)) {
          return new RowGalleryNativeGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gallery_native_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMENATIVEFB: {
        if ("layout/row_home_native_fb_0".equals(tag)) {
          return new RowHomeNativeFbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_native_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMENATIVEGOOGLE: {
        if ("layout/row_home_native_google_0".equals(tag)) {
          return new RowHomeNativeGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_native_google is invalid. Received: " + tag);
      }
      // The row layouts run from 106 to 143, all in this method. row_layout_cat is 110, and 109 /
      // 50 = 2.
      case  LAYOUT_ROWLAYOUTCAT: {
        if ("layout/row_layout_cat_0".equals(tag)) {
          return new RowLayoutCatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCATEGORIES: {
        if ("layout/row_layout_categories_0".equals(tag)) {
          return new RowLayoutCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCATEGORIESQUOTES: {
        if ("layout/row_layout_categories_quotes_0".equals(tag)) {
          return new RowLayoutCategoriesQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_categories_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCATEGORIESSMALL: {
        if ("layout/row_layout_categories_small_0".equals(tag)) {
          return new RowLayoutCategoriesSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_categories_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTCOLORPALATES: {
        if ("layout/row_layout_color_palates_0".equals(tag)) {
          return new RowLayoutColorPalatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_color_palates is invalid. Received: " + tag);
      }
      // row_layout_downloaded_images_videos is 115, and 114 / 50 = 2. Its tag literal has to carry
      // the full name, down to the final "_0".
      case  LAYOUT_ROWLAYOUTDOWNLOADEDIMAGESVIDEOS: {
        if ("layout/row_layout_downloaded_images_videos_0".equals(tag)) {
          return new RowLayoutDownloadedImagesVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_downloaded_images_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTDOWNLOADEDQUOTES: {
        if ("layout/row_layout_downloaded_quotes_0".equals(tag)) {
          return new RowLayoutDownloadedQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_downloaded_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTFILTERS: {
        if ("layout/row_layout_filters_0".equals(tag)) {
          return new RowLayoutFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTFONTTYPES: {
        if ("layout/row_layout_font_types_0".equals(tag)) {
          return new RowLayoutFontTypesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_font_types is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTGALLERYALBUMS: {
        if ("layout/row_layout_gallery_albums_0".equals(tag)) {
          return new RowLayoutGalleryAlbumsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_gallery_albums is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTGALLERYIMAGES: {
        if ("layout/row_layout_gallery_images_0".equals(tag)) {
          return new RowLayoutGalleryImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_gallery_images is invalid. Received: " + tag);
      }
      // row_layout_gallery_images is 120 and row_layout_gallery_selected_images is 121. Each case
      // accepts only its own tag, so a view from one passed with the other's id throws instead of
      // binding.
      case  LAYOUT_ROWLAYOUTGALLERYSELECTEDIMAGES: {
        if ("layout/row_layout_gallery_selected_images_0".equals(tag)) {
          return new RowLayoutGallerySelectedImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_gallery_selected_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTHOMELIST: {
        if ("layout/row_layout_home_list_0".equals(tag)) {
          return new RowLayoutHomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_home_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTIMAGEGRID: {
        if ("layout/row_layout_image_grid_0".equals(tag)) {
          return new RowLayoutImageGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_image_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTIMAGELIST: {
        if ("layout/row_layout_image_list_0".equals(tag)) {
          return new RowLayoutImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_image_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTIMAGELISTQUOTES: {
        if ("layout/row_layout_image_list_quotes_0".equals(tag)) {
          return new RowLayoutImageListQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_image_list_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTLOCALVIDEOS: {
        if ("layout/row_layout_local_videos_0".equals(tag)) {
          return new RowLayoutLocalVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_local_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTNEWIMAGESVIDEOS: {
        if ("layout/row_layout_new_images_videos_0".equals(tag)) {
          return new RowLayoutNewImagesVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_new_images_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTPREMIUMCATEGORY: {
        if ("layout/row_layout_premium_category_0".equals(tag)) {
          return new RowLayoutPremiumCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_premium_category is invalid. Received: " + tag);
      }
      // row_layout_quotes is 129 and row_layout_quotes_list is 130, separate cases with separate
      // tags. A view inflated from one and passed with the other's layout id fails the tag test.
      case  LAYOUT_ROWLAYOUTQUOTES: {
        if ("layout/row_layout_quotes_0".equals(tag)) {
          return new RowLayoutQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_quotes is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTQUOTESLIST: {
        if ("layout/row_layout_quotes_list_0".equals(tag)) {
          return new RowLayoutQuotesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_quotes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTSAMPLEBACKGOUND: {
        if ("layout/row_layout_sample_backgound_0".equals(tag)) {
          return new RowLayoutSampleBackgoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_sample_backgound is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTTRENDINGSEARCH: {
        if ("layout/row_layout_trending_search_0".equals(tag)) {
          return new RowLayoutTrendingSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_trending_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTVIDEOLIST: {
        if ("layout/row_layout_video_list_0".equals(tag)) {
          return new RowLayoutVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTVIDEOSLIDER: {
        if ("layout/row_layout_video_slider_0".equals(tag)) {
          return new RowLayoutVideoSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_video_slider is invalid. Received: " + tag);
      }
      // row_layout_view_more is 135: 134 / 50 = 2, so its case is reached from the third routing
      // branch.
      case  LAYOUT_ROWLAYOUTVIEWMORE: {
        if ("layout/row_layout_view_more_0".equals(tag)) {
          return new RowLayoutViewMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_view_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTWINNERLIST: {
        if ("layout/row_layout_winner_list_0".equals(tag)) {
          return new RowLayoutWinnerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_winner_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTWMFONTTYPES: {
        if ("layout/row_layout_wm_font_types_0".equals(tag)) {
          return new RowLayoutWmFontTypesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_wm_font_types is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWQUOTELISTNATIVEFB: {
        if ("layout/row_quote_list_native_fb_0".equals(tag)) {
          return new RowQuoteListNativeFbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quote_list_native_fb is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWQUOTELISTNATIVEGOOGLE: {
        if ("layout/row_quote_list_native_google_0".equals(tag)) {
          return new RowQuoteListNativeGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quote_list_native_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWQUOTEOFTHEDAY: {
        if ("layout/row_quote_of_the_day_0".equals(tag)) {
          return new RowQuoteOfTheDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quote_of_the_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIDEOLISTNATIVEAD: {
        if ("layout/row_video_list_native_ad_0".equals(tag)) {
          return new RowVideoListNativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_video_list_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWWHATSAPPSTATUSSAVER: {
        if ("layout/row_whatsapp_status_saver_0".equals(tag)) {
          return new RowWhatsappStatusSaverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_whatsapp_status_saver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWWHATSAPPSTATUS: {
        if ("layout/row_whatsappstatus_0".equals(tag)) {
          return new RowWhatsappstatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_whatsappstatus is invalid. Received: " + tag);
      }
      // The toolbar cases, ids 144 to 147, end the alphabetical run of names in this method.
      case  LAYOUT_TOOLBARCREATEQUOTE: {
        if ("layout/toolbar_create_quote_0".equals(tag)) {
          return new ToolbarCreateQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_create_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTQUOTE: {
        if ("layout/toolbar_layout_quote_0".equals(tag)) {
          return new ToolbarLayoutQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAIN: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARSAMPLEQUOTES: {
        if ("layout/toolbar_sample_quotes_0".equals(tag)) {
          return new ToolbarSampleQuotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_sample_quotes is invalid. Received: " + tag);
      }
      // The last three cases, ids 148 to 150, follow the toolbars in number order rather than name
      // order. A switch matches by value, so their position among the cases does not change which
      // one runs.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYONLINEVIDEO: {
        if ("layout/activity_play_online_video_0".equals(tag)) {
          return new ActivityPlayOnlineVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_online_video is invalid. Received: " + tag);
      }
      // Id 150, the highest id this method handles.
      case  LAYOUT_ACTIVITYPLAYLOCALVIDEO: {
        if ("layout/activity_play_local_video_0".equals(tag)) {
          return new ActivityPlayLocalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_local_video is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, which getDataBinder never routes here.
    return null;
  }

  /**
   * Builds the binding for internal id 151, the last case of the last method.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // A switch with a single case, in the same shape as the other methods. Ids from 152 to 200
    // would also route here, since (200 - 1) / 50 = 3.
    switch(internalId) {
      case  LAYOUT_LAYOUTBOTTOMLISTNAV: {
        // The same tag rule applies here. "layout/layout_bottom_list_nav_0" builds the binding,
        // and anything else, including another layout's tag, throws.
        if ("layout/layout_bottom_list_nav_0".equals(tag)) {
          return new LayoutBottomListNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_list_nav is invalid. Received: " + tag);
      }
    }
    // Any id other than 151 ends here with null.
    return null;
  }

  /**
   * Entry point for a single root view. It resolves the resource id through
   * INTERNAL_LAYOUT_ID_LOOKUP, requires the root to carry a non-null tag, and passes the internal
   * id and tag to the block method chosen below. A layout id that is not in the table gives null.
   * A known id gives a binding or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, and the internal ids start at 1,
    // so 0 here means the layout is not one of the 151 in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout the tag check and the dispatch are both skipped, so the call returns
    // null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the chosen block method compares this same
      // object against its expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here, before dispatch, as a plain RuntimeException. The
        // IllegalArgumentException in the cases therefore covers only tags that are present but do
        // not match.
        throw new RuntimeException("view must have a tag");
      }
      // Routes each internal id to the method that holds its case, in blocks of 50. (id - 1) / 50
      // gives 0 for ids 1 to 50, 1 for 51 to 100, 2 for 101 to 150 and 3 for 151. The minus one
      // lines the block edges up with ids that start at 1. Id 50, the dialog_layout_filters case,
      // gives 49 / 50 = 0 and lands in the first method; 50 / 50 would send it to the second
      // method, which has no case for it and would return null. Id 51 gives 1, id 100 gives 1, id
      // 101 gives 2 and id 151 gives 3. There is no default branch, so an id of 201 or more would
      // give 4 and fall through to the null return below.
      switch ((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50. For example, activity_video_list is 24, and 23 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100. For example, dialog_rate_us is 70, and 69 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 150. For example, toolbar_main is 146, and 145 / 50 = 2.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Id 151, layout_bottom_list_nav: 150 / 50 = 3.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in the table, because each internal id from 1 to 151 lands
    // in one of the four branches above.
    return null;
  }

  /**
   * Takes an array of root views instead of a single view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is never
    // read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout whose first view has no tag, this
      // throws with the same message as the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag "layout/<name>_0" back into R.layout.<name>, or 0 when the tag names no
   * layout of this table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Anything not shaped like a root tag is rejected before any reflection: a null tag, one
    // without the "layout/" prefix, or one without the "_0" ending all give 0. For example,
    // "layout/toolbar_main_1" fails the ending test.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // 7 is the length of "layout/" and 2 the length of "_0", so the substring is the bare layout
      // name. For "layout/toolbar_main_0", which is 21 characters long, substring(7, 19) gives
      // "toolbar_main". getField looks up the public field of that name on R.layout, and
      // getInt(null) reads it as a static int.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A name can exist as a field and still have no entry in this table, so membership is
      // checked again. A layout without an entry gives 0 rather than its resource id. The > 0 test
      // works because missing keys read as 0 and stored ids start at 1.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no matching field ends here with NoSuchFieldException, and an inaccessible
      // field with IllegalAccessException. Both give 0, the same answer as a malformed tag.
      return 0;
    }
  }

  /**
   * The layouts declare no variables, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Every nonzero localId maps to null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Lists the other mappers the data binding runtime consults alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper are created on every call. The library mapper is referred to by
    // its full name because its simple name, DataBinderMapperImpl, is the same as this class's
    // name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
