package com.jalmetor.pj.erhuo;

/**
 * Build-generated style resource ids with the 0x7F08 prefix. AppBaseTheme has entry 0, 2131230720.
 * These are compile-time constants that get copied into the classes using them.
 */
public final class R$style
{
  public static final int AppBaseTheme = 2131230720;
  public static final int AppTheme = 2131230721;
  public static final int CustomDialog = 2131230730;
  public static final int CustomProgressDialog = 2131230731;
  public static final int HeadBar = 2131230722;
  public static final int ProgressBar_Mini = 2131230733;
  public static final int Translate = 2131230732;
  public static final int activityTheme = 2131230725;
  public static final int dialog = 2131230723;
  public static final int dot_style = 2131230726;
  public static final int length_20 = 2131230729;
  public static final int progress_style_web = 2131230727;
  public static final int radioButton = 2131230724;
  public static final int title_length_10 = 2131230728;
}
