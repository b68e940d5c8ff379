// Stand-in for ShareSDK's OnekeyShare: the look of the share page (one look here).
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
	CLASSIC
}
