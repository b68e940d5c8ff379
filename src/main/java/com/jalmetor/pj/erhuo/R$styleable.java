package com.jalmetor.pj.erhuo;

/**
 * Build-generated attribute tables for custom views. Each int[] lists attribute resource ids,
 * prefix 0x7F01. Each NAME_attr constant is an index into that array and into the TypedArray it
 * yields, not an attribute id.
 */
public final class R$styleable
{
  /**
   * Both ids come after TopBar's last attribute, 2130772008. The pair is 0x7F010029 and
   * 0x7F01002A.
   */
  public static final int[] CircleImageView = { 2130772009, 2130772010 };
  /**
   * border_color reads index 1, 2130772010. border_width reads index 0, 2130772009.
   */
  public static final int CircleImageView_border_color = 1;
  public static final int CircleImageView_border_width = 0;
  /**
   * Filled in the static block below. The index constants are compile-time values, but the array
   * exists only after class initialisation.
   */
  public static final int[] TopBar;
  /**
   * For example, TopBar_centerText = 37 selects topBarAttrs[37] = 2130772005.
   */
  public static final int TopBar_centerText = 37;
  public static final int TopBar_centerTextBackground = 38;
  public static final int TopBar_centerTextColor = 40;
  public static final int TopBar_centerTextHeight = 34;
  public static final int TopBar_centerTextPaddingLeft = 35;
  public static final int TopBar_centerTextPaddingRight = 36;
  public static final int TopBar_centerTextSize = 39;
  public static final int TopBar_centerTextWidth = 33;
  public static final int TopBar_leftBtnBackground = 2;
  public static final int TopBar_leftBtnHeight = 1;
  public static final int TopBar_leftBtnMargin = 7;
  public static final int TopBar_leftBtnMarginBottom = 11;
  public static final int TopBar_leftBtnMarginLeft = 8;
  public static final int TopBar_leftBtnMarginRight = 9;
  public static final int TopBar_leftBtnMarginTop = 10;
  public static final int TopBar_leftBtnNotVisible = 6;
  public static final int TopBar_leftBtnText = 3;
  public static final int TopBar_leftBtnTextColor = 5;
  public static final int TopBar_leftBtnTextSize = 4;
  public static final int TopBar_leftBtnWidth = 0;
  public static final int TopBar_leftTvBackground = 14;
  public static final int TopBar_leftTvHeight = 13;
  public static final int TopBar_leftTvNotVisible = 18;
  public static final int TopBar_leftTvText = 15;
  public static final int TopBar_leftTvTextColor = 17;
  public static final int TopBar_leftTvTextSize = 16;
  public static final int TopBar_leftTvWidth = 12;
  public static final int TopBar_rightBtnBackground = 21;
  public static final int TopBar_rightBtnHeight = 20;
  public static final int TopBar_rightBtnNotVisible = 25;
  public static final int TopBar_rightBtnText = 22;
  public static final int TopBar_rightBtnTextColor = 24;
  public static final int TopBar_rightBtnTextSize = 23;
  public static final int TopBar_rightBtnWidth = 19;
  public static final int TopBar_rightLefBtnBackground = 28;
  public static final int TopBar_rightLefBtnHeight = 27;
  public static final int TopBar_rightLefBtnNotVisible = 32;
  public static final int TopBar_rightLefBtnText = 29;
  public static final int TopBar_rightLefBtnTextColor = 31;
  public static final int TopBar_rightLefBtnTextSize = 30;
  public static final int TopBar_rightLefBtnWidth = 26;

  /**
   * Forty-one ids in ascending order, 2130771968 (0x7F010000) to 2130772008 (0x7F010028), entry i
   * at slot i. The TopBar_* indices 0 to 40 depend on this order, so reordering the array without
   * regenerating the indices makes each one read a different attribute.
   */
  static
  {
    int[] topBarAttrs = new int[41];
    topBarAttrs[0] = 2130771968;
    topBarAttrs[1] = 2130771969;
    topBarAttrs[2] = 2130771970;
    topBarAttrs[3] = 2130771971;
    topBarAttrs[4] = 2130771972;
    topBarAttrs[5] = 2130771973;
    topBarAttrs[6] = 2130771974;
    topBarAttrs[7] = 2130771975;
    topBarAttrs[8] = 2130771976;
    topBarAttrs[9] = 2130771977;
    topBarAttrs[10] = 2130771978;
    topBarAttrs[11] = 2130771979;
    topBarAttrs[12] = 2130771980;
    topBarAttrs[13] = 2130771981;
    topBarAttrs[14] = 2130771982;
    topBarAttrs[15] = 2130771983;
    topBarAttrs[16] = 2130771984;
    topBarAttrs[17] = 2130771985;
    topBarAttrs[18] = 2130771986;
    topBarAttrs[19] = 2130771987;
    topBarAttrs[20] = 2130771988;
    topBarAttrs[21] = 2130771989;
    topBarAttrs[22] = 2130771990;
    topBarAttrs[23] = 2130771991;
    topBarAttrs[24] = 2130771992;
    topBarAttrs[25] = 2130771993;
    topBarAttrs[26] = 2130771994;
    topBarAttrs[27] = 2130771995;
    topBarAttrs[28] = 2130771996;
    topBarAttrs[29] = 2130771997;
    topBarAttrs[30] = 2130771998;
    topBarAttrs[31] = 2130771999;
    topBarAttrs[32] = 2130772000;
    topBarAttrs[33] = 2130772001;
    topBarAttrs[34] = 2130772002;
    topBarAttrs[35] = 2130772003;
    topBarAttrs[36] = 2130772004;
    topBarAttrs[37] = 2130772005;
    topBarAttrs[38] = 2130772006;
    topBarAttrs[39] = 2130772007;
    topBarAttrs[40] = 2130772008;
    TopBar = topBarAttrs;
  }
}
