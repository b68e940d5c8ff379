// Stand-in for ShareSDK: the place a share goes to, named after the app that takes it.
package cn.sharesdk.framework;

public class Platform {

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * What one platform is sent; the customize callback may change it before it goes.
	 */
	public static class ShareParams {

		/**
		 * Only text is kept here. ShareSDK's ShareParams also holds a title, an image and a link.
		 */
		private String text;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}
}
