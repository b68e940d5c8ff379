/*
 * Static helpers for an Android app: a settings store backed by SharedPreferences, input
 * validators, unit conversions and small UI and system actions. Nearly every getX/saveX pair
 * shares one private preferences file named by SP_FILE and a static field for its key. saveX sets
 * the field and then commits the key, so the getter sees the new value even before any file read.
 * Each getter either rereads the file on every call (all boolean flags, user_id and tab_num) or
 * reads it only while its field is blank, null or zero, and after that returns the cached field.
 * The shared Toast and InputMethodManager are also static, built from whichever context first
 * needs them.
 */
package com.jalmetor.pj.erhuo.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 * 
 */
@SuppressLint("DefaultLocale")
public class Utils
{
	public final static int ERROR_DOWN_FAILE = 104;
	public final static int ERROR_DOWN_SD = 106;

	// dip转pix
	public static int dip2px(Context context, float dipValue)
	{
		// density is the display scale factor, for example 1.5 on a 240 dpi screen.
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dip
		// at density 1.5 gives 15.5, which casts to 15, and 11 dip gives 16.5 + 0.5 = 17.
		return (int) (dipValue * scale + 0.5f);
	}

	// SP数据存储单元
	public static final String SP_FILE = "erhuo";

	// register
	public static final String LOGIN_RECEIVE = "login_receive";// 登录监听
	public static final String LOGOUT_RECEIVE = "logout_receive";// 注销监听
	public static final String REGISTER_RECEIVE = "register_receive";// 注册监听
	public static final String MESSAGE_RECEIVE = "message_receive";// 接收消息监听
	public static final String ICON_RECEIVE = "icon_receive";// 接收头像监听
	public static final String NOTIFICATION = "notification";// 通知
	public static final String CLOSE_RECEIVE2 = "close_receive2";// 接收完毕关闭接收者

	// 下载任务的附件表
	public static final String LOCAL_DATABASE = "erhuoDatabase";
	/**
	 * Name constants only; nothing in this class opens these tables.
	 */
	public static final String LOCAL_DATABASE_TABLE = "strategy_detail_table";
	public static final String DOWNFILES_TABLE = "downfiles_table";

	/**
	 * One Toast shared by showToast and cancelToast. It is created on the first showToast call and
	 * keeps the context it was built with.
	 */
	private static Toast toast;

	// 方案升级
	public static final String UPDATE_RECEIVE = "update_receive";// 方案升级接收释放页面
	public static final String CLOSE_RECEIVE = "close_receive";// 接收完毕关闭接收者
	
	/**
	 * Relative paths that differ only in the type query value, 1 through 4.
	 */
	public static final String URL_AGREEMENT= "service_info?type=1";//服务协议
	public static final String URL_SERVICE = "service_info?type=2";//在线服务
	public static final String URL_JOIN_US = "service_info?type=3";//加入我们
	public static final String URL_COOPERATION = "service_info?type=4";//商业合作

	/**
	 * 取消吐司
	 */
	public static void cancelToast()
	{
		// Does nothing until showToast has created the shared toast at least once.
		if (toast != null)
			toast.cancel();
	}

	/**
	 * 是否包含某字符串
	 * 
	 * @param g
	 * @return
	 */
	public static boolean containsAny(String src, String g)
	{
		// Tests for g as one whole substring: an empty g returns true, and a null src throws
		// NullPointerException.
		return src.contains(g);
	}

	// 清除存储的用户ID
	public static void delUid(Context context)
	{
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		// The stored key and the static user_id copy are both cleared.
		local.remove("user_id");
		user_id = "";

		// commit writes to disk synchronously on the calling thread. Its boolean result is not
		// checked here.
		local.commit();
	}

	/**
	 * 格式化首字母
	 * 
	 * @param str
	 * @return
	 */
	public static String formatAlpha(String str)
	{
		// The fallback "#" is returned for null, blank or non-letter input.
		String alpha = "#";
		if (str == null)
		{
			return alpha;
		}
		if (str.trim().length() == 0)
		{
			return alpha;
		}
		// Leading spaces are trimmed before the first character is taken, so "  apple" yields 'a'.
		char c = str.trim().substring(0, 1).charAt(0);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		// The pattern admits only ASCII letters, so "apple" gives "A" while "9lives" or a Chinese
		// name gives "#".
		if (pattern.matcher(c + "").matches())
		{
			alpha = (c + "").toUpperCase();
		}
		return alpha;
	}

	/**
	 * 格式化电话号码
	 * 
	 * @param str
	 * @return
	 */
	public static String formatNumber(String str)
	{
		// Null or empty input returns null rather than an empty string.
		if (str == null || str.length() == 0)
			return null;
		// Dashes are removed first so that the prefix checks see a continuous digit run:
		// "+86-138-0000-0000" becomes "+8613800000000" and then "13800000000".
		String mobile = str.replaceAll("-", "");
		// Only the first matching prefix in this order is removed. The five-digit prefixes each
		// cut five characters, and a number carrying two prefixes keeps the second one.
		if (mobile.startsWith("+86"))
		{
			mobile = mobile.substring(3, mobile.length());
		} else if (mobile.startsWith("17951"))
		{
			mobile = mobile.substring(5, mobile.length());
		} else if (mobile.startsWith("12593"))
		{
			mobile = mobile.substring(5, mobile.length());
		} else if (mobile.startsWith("17911"))
		{
			mobile = mobile.substring(5, mobile.length());
		} else if (mobile.startsWith("17900"))
		{
			mobile = mobile.substring(5, mobile.length());
		}
		return mobile;
	}

	public static String getDeviceID(Context context)
	{
		// Stays "" when the telephony service is unavailable.
		String device_id = "";
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null)
		{
			device_id = tm.getDeviceId();
			// Only an exact empty string triggers the ANDROID_ID fallback. Any other value from
			// getDeviceId, null included, is returned as it is.
			if ("".equals(device_id))
			{
				device_id = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
		}
		return device_id;
	}

	// 获取存储的用户名密码
	private static String pass;

	private static String token;

	private static String email_register_agree;

	public static String getEmailRegisterAgree(Context context)
	{
		// The file is read while the cached field is null, with "2" when nothing is stored.
		if (email_register_agree == null)
		{
			SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
			email_register_agree = userDate.getString("email_register_agree",
					"2");
		}
		return email_register_agree;
	}

	/**
	 * Stays cached once it is non-null; only a save of null makes the getter read the file again.
	 */
	private static String forget_type;
	
	public static String getForgetType(Context context)
	{
		if (forget_type == null)
		{
			SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
			// "1" is the value used when the file has no forget_type key.
			forget_type = userDate.getString("forget_type",
					"1");
		}
		return forget_type;
	}

	/**
	 * Starts blank, so the first getFriendUadate call loads it from the file.
	 */
	private static String friend_update = "";

	public static String getFriendUadate(Context context)
	{
		if (isEmpty(friend_update))
		{
			SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
			// The key carries a trailing underscore and must match saveFriendUpdate's key exactly.
			// The current blank field serves as the default when the key is missing.
			friend_update = userDate.getString("friend_update_",
					friend_update);
		}
		return friend_update;
	}

	private static String group_update = "";

	public static String getGroupUadate(Context context)
	{
		// A stored blank value keeps this condition true, so the file is reread on every call
		// until something non-blank is saved.
		if (isEmpty(group_update))
		{
			SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
			// Like friend_update, this key ends in an underscore that saveGroupUpdate repeats.
			group_update = userDate.getString("group_update_",
					group_update);
		}
		return group_update;
	}

	private static String head_url = "";

	public static String getHeadUrl(Context context)
	{
		if (isEmpty(head_url))
		{
			SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
			// Returns the stored string unchanged. Nothing here checks that it is a URL.
			head_url = userDate.getString("head_url", head_url);
		}
		return head_url;
	}

	private static boolean is_login = false;

	public static boolean getIsLogin(Context context)
	{
		// Boolean flags are reread on every call. The field only supplies the default when the key
		// is absent, which is false before anything is saved or read in this process.
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		is_login = userDate.getBoolean("is_login", is_login);

		return is_login;
	}

	private static boolean is_loginOtherDevice = false;

	public static boolean getIsLoginOtherDevice(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		// Same scheme as getIsLogin: the file wins whenever it has the key.
		is_loginOtherDevice = userDate.getBoolean("is_loginOtherDevice",
				is_loginOtherDevice);
		return is_loginOtherDevice;
	}

	private static boolean is_new = true;

	public static boolean getIsNew(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		// The default is true, unlike the other flags, so a fresh install reports true until
		// saveIsNew stores false.
		is_new = userDate.getBoolean("is_new", is_new);
		return is_new;
	}

	private static boolean is_push = false;// 是否有推送

	public static boolean getIsPush(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		// The key "user_tuisong" differs from the field name and must match saveIsPush.
		is_push = userDate.getBoolean("user_tuisong", is_push);
		return is_push;
	}

	private static boolean is_refreshfriend = false;

	public static boolean getIsRefreshFriend(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		is_refreshfriend = userDate.getBoolean("is_refreshfriend",
				is_refreshfriend);
		return is_refreshfriend;
	}

	private static boolean is_refresh_friendlist = false;

	public static boolean getIsRefreshFriendList(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		is_refresh_friendlist = userDate.getBoolean("is_refresh_friendlist",
				is_refresh_friendlist);
		return is_refresh_friendlist;
	}

	private static boolean is_refreshmessage = false;

	public static boolean getIsRefreshMessage(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		is_refreshmessage = userDate.getBoolean("is_refreshmessage",
				is_refreshmessage);
		return is_refreshmessage;
	}

	private static boolean is_refresh_messagelist = false;

	public static boolean getIsRefreshMessageList(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		is_refresh_messagelist = userDate.getBoolean(
				"is_refresh_messagelist", is_refresh_messagelist);
		return is_refresh_messagelist;
	}

	private static boolean is_refresh_newfriend = false;

	public static boolean getIsRefreshNewFriend(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		is_refresh_newfriend = userDate.getBoolean("is_refresh_newfriend",
				is_refresh_newfriend);
		return is_refresh_newfriend;
	}

	private static boolean is_refresh_temporary = false;

	public static boolean getIsRefreshTemporary(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		is_refresh_temporary = userDate.getBoolean("is_refresh_temporary",
				is_refresh_temporary);
		return is_refresh_temporary;
	}

	private static boolean IsShock = false;

	public static boolean getIsShock(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		IsShock = userDate.getBoolean("Is_shock", IsShock);
		return IsShock;
	}

	private static boolean isTuisong = false;

	public static boolean getIsTuiSong(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		// isTuisong and is_push are kept under separate keys, "isTuisong" and "user_tuisong", and
		// neither getter reads the other's key.
		isTuisong = userDate.getBoolean("isTuisong", isTuisong);
		return isTuisong;
	}

	private static boolean isTuisongFriend = false;

	public static boolean getIsTuiSongFriend(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		isTuisongFriend = userDate
				.getBoolean("isTuisongFriend", isTuisongFriend);
		return isTuisongFriend;
	}

	private static boolean isTuisongFriendMessage = false;

	public static boolean getIsTuiSongFriendMessage(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		isTuisongFriendMessage = userDate.getBoolean(
				"isTuisongFriendMessage", isTuisongFriendMessage);
		return isTuisongFriendMessage;
	}

	private static boolean isTuisongNewFriend = false;

	public static boolean getIsTuiSongNewFriend(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		isTuisongNewFriend = userDate.getBoolean("isTuisongNewFriend",
				isTuisongNewFriend);
		return isTuisongNewFriend;
	}

	private static boolean isTuisongTemporaryMessage = false;

	public static boolean getIsTuiSongTemporaryMessage(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		isTuisongTemporaryMessage = userDate.getBoolean(
				"isTuisongTemporaryMessage", isTuisongTemporaryMessage);
		return isTuisongTemporaryMessage;
	}

	private static boolean IsVoice = true;

	public static boolean getIsVoice(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		// The default is true, so sound reports on until saveIsVoice stores false.
		IsVoice = userDate.getBoolean("Is_voice", IsVoice);
		return IsVoice;
	}

	/**
	 * Read from the file only while blank, so a saved non-blank value is then served from memory
	 * for the life of the process.
	 */
	private static String local_cityid = "";

	public static String getLocalCityId(Context context)
	{
		if (isEmpty(local_cityid))
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			local_cityid = userDate.getString("local_cityid",
					local_cityid);
		}
		return local_cityid;
	}

	/**
	 * 获取本地地理位置
	 * 
	 * @return
	 */
	public static Location getLocationAdress(Context context)
	{
		// 获取位置管理服务
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		// Returns the network provider's cached last fix without asking for a new one. The result
		// is null when the provider has no fix yet, and the platform throws SecurityException
		// without location permission.
		Location location = locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		return location;
	}

	private static String loginOtherDevice_time = "";

	public static String getLoginOtherDeviceTime(Context context)
	{
		// The cached time string is reused once it is non-blank.
		if (isEmpty(loginOtherDevice_time))
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			loginOtherDevice_time = userDate.getString(
					"loginOtherDevice_time", loginOtherDevice_time);
		}
		return loginOtherDevice_time;
	}

	private static String MyFriendGroup_id = "";

	public static String getMyFriendGroupId(Context context)
	{
		if (isEmpty(MyFriendGroup_id))
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			MyFriendGroup_id = userDate.getString("MyFriendGroup_id",
					MyFriendGroup_id);
		}
		return MyFriendGroup_id;
	}

	/**
	 * Zero doubles as "not loaded", so while the stored count is 0 every call rereads the file.
	 */
	private static int newFriendNum = 0;

	public static int getNewFriendNum(Context context)
	{
		if (newFriendNum == 0)
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			// The stored int is returned as saved, with no range check.
			newFriendNum = userDate.getInt("newFriendNum", newFriendNum);
		}
		return newFriendNum;
	}

	private static String new_message = "";

	public static String getNewMessage(Context context)
	{
		if (isEmpty(new_message))
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			new_message = userDate.getString("new_message", new_message);
		}
		return new_message;
	}

	private static int newNotifyNum = 0;

	public static int getNewNotifyNum(Context context)
	{
		if (newNotifyNum == 0)
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			// Same zero-as-unloaded rule as newFriendNum.
			newNotifyNum = userDate.getInt("newNotifyNum", newNotifyNum);
		}
		return newNotifyNum;
	}

	private static String new_time = "";

	public static String getNewTime(Context context)
	{
		if (isEmpty(new_time))
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			// The time is kept as a string, exactly as it was passed to saveNewTime.
			new_time = userDate.getString("new_time", new_time);
		}
		return new_time;
	}

	/**
	 * 获取用户密码的MD5
	 * 
	 * @param context
	 * @return
	 */
	public static String getPass(Context context)
	{
		// Returns the lowercase digest that savePass stored, never the plain password. The field
		// starts null, and isEmpty treats null as blank, so the first call reads the file.
		if (isEmpty(pass))
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			pass = userDate.getString("password", pass);
		}
		return pass;
	}

	/**
	 * 获取百分比
	 * 
	 * @param value0
	 * @param value1
	 * @return
	 */
	public static int getPercent(float value0, float value1)
	{
		// The result is rounded to the nearest whole percent: 1 of 3 is 33.33, giving 33, and 2 of
		// 3 is 66.67, giving 67. A zero value1 makes the quotient infinite or NaN, which
		// Math.round turns into Integer.MAX_VALUE or 0.
		return Math.round(value0 / value1 * 100);
	}

	private static String phone_register_agree;

	public static String getPhoneRegisterAgree(Context context)
	{
		if (phone_register_agree == null)
		{
			SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
			// "2" is the value used when the file has no key, matching getEmailRegisterAgree's
			// default.
			phone_register_agree = userDate.getString("phone_register_agree",
					"2");
		}
		return phone_register_agree;
	}

	private static String register_go = "";

	public static String getRegisterGo(Context context)
	{
		if (isEmpty(register_go))
		{
			SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
			// Cached once non-blank, like the other string getters that test isEmpty.
			register_go = userDate.getString("register_go", register_go);
		}
		return register_go;
	}

	private static String register_type;

	public static String getRegisterType(Context context)
	{
		// Read from the file while blank, with "1" when nothing is stored.
		if (isEmpty(register_type))
		{
			SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
			register_type = userDate.getString("register_type", "1");
		}
		return register_type;
	}

	/**
	 * Null means "not loaded". Once a value is read or saved, even an empty one, the file is no
	 * longer consulted.
	 */
	private static String selected_city = null;

	public static String getSelectedCity(Context context)
	{
		if (selected_city == null)
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			// A missing key leaves this null, so callers can receive null from getSelectedCity.
			selected_city = userDate.getString("selected_city",
					selected_city);
		}
		return selected_city;
	}

	private static String selected_cityid = null;

	public static String getSelectedCityId(Context context)
	{
		if (selected_cityid == null)
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			// A missing key leaves this null; a null result means no city id was saved.
			selected_cityid = userDate.getString("selected_cityid",
					selected_cityid);
		}
		return selected_cityid;
	}

	private static String selected_cityid_nothome = null;

	/**
	 * Kept under its own key, apart from selected_cityid; only saveSelectedCityIdNotHome changes
	 * it.
	 */
	public static String getSelectedCityIdNotHome(Context context)
	{
		if (selected_cityid_nothome == null)
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			selected_cityid_nothome = userDate.getString(
					"selected_cityid_nothome", selected_cityid_nothome);
		}
		return selected_cityid_nothome;
	}

	private static String selected_city_nothome = null;

	public static String getSelectedCityNotHome(Context context)
	{
		// A missing key leaves this null, the same as its id counterpart.
		if (selected_city_nothome == null)
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			selected_city_nothome = userDate.getString(
					"selected_city_nothome", selected_city_nothome);
		}
		return selected_city_nothome;
	}

	private static String tab_num = "1";

	public static String getTab_num(Context context)
	{
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		// Reread on every call, like the boolean flags, with "1" as the starting default.
		tab_num = userDate.getString("tab_num", tab_num);
		return tab_num;
	}

	// 当前时间的秒级时间戳
	public static String getTimeFlag()
	{
		// While the millisecond count has 13 digits, the first ten are the whole seconds, cut off
		// rather than rounded: 1700000000999 gives "1700000000".
		return (System.currentTimeMillis() + "").substring(0, 10);
	}

	/**
	 * 获取用户token
	 * 
	 * @param context
	 * @return
	 */
	public static String getToken(Context context)
	{
		if (isEmpty(token))
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			// An absent key yields "", so the next call reads the file again.
			token = userDate.getString("token", "");
		}
		return token;
	}

	private static String user_id = "";

	/**
	 * 获取用户ID
	 * 
	 * @param context
	 * @return
	 */
	public static String getUserId(Context context)
	{
		// Reads the file on every call. When the key is absent, the value last held in user_id is
		// returned; delUid clears both.
		SharedPreferences userDate = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE);
		user_id = userDate.getString("user_id", user_id);
		return user_id;
	}

	private static String user_name = "";

	public static String getUserName(Context context)
	{
		if (isEmpty(user_name))
		{
			SharedPreferences userDate = context.getSharedPreferences(
					SP_FILE, Activity.MODE_PRIVATE);
			// The user name is cached once it is non-blank.
			user_name = userDate.getString("user_name", user_name);
		}
		return user_name;
	}

	/**
	 * 储存声音文件（录音）
	 * 
	 * @param filepath
	 *            路径
	 * @param filename
	 *            文件名
	 */
	public static void getVoice(String filepath, String filename)
	{
		try
		{
			// MediaRecorder requires this exact order: source, output format, encoder, output
			// file, prepare, start. Calling them out of order throws IllegalStateException.
			MediaRecorder mr = new MediaRecorder();
			mr.setAudioSource(MediaRecorder.AudioSource.MIC);
			mr.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			// No separator is inserted, so filepath must end with one: "/sdcard/rec/" and "a" give
			// "/sdcard/rec/a.amr".
			mr.setOutputFile(filepath + filename + ".amr");
			mr.prepare();
			mr.start();
		} catch (IllegalStateException e)
		{
			// Failures are only printed, so a caller cannot tell from this method whether
			// recording began.
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Cached from the first context passed to hideInput or either showInput overload, then reused
	 * by all three.
	 */
	private static InputMethodManager manager;

	/**
	 * 隐藏键盘
	 * 
	 * @param context
	 */
	public static void hideInput(Context context)
	{
		if (manager == null)
		{
			manager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		try
		{
			// The context must be an Activity, or the cast throws ClassCastException, which is not
			// caught. A null getCurrentFocus result is caught below.
			manager.hideSoftInputFromWindow(
					((Activity) context).getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (NullPointerException e)
		{
			// 当前没有获得焦点的视图时忽略
		}
	}

	/**
	 * 检测邮箱格式
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmail(String str)
	{
		boolean isReg = false;
		String eMail = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern pattern = Pattern.compile(eMail);
		Matcher matcher = pattern.matcher(str);
		isReg = matcher.matches();
		return isReg;
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str)
	{
		boolean isEmpty = false;
		// Only space, tab, CR and LF count as blank. " \t" is blank, while a non-breaking space or
		// any other character makes the string non-empty.
		if (str == null || "".equals(str))
		{
			isEmpty = true;
		} else
		{
			for (int i = 0; i < str.length(); i++)
			{
				if (str.charAt(i) != ' ' && str.charAt(i) != '\t'
						&& str.charAt(i) != '\r' && str.charAt(i) != '\n')
				{
					return isEmpty;
				}
			}
			isEmpty = true;
		}
		return isEmpty;
	}

	/**
	 * 判断是否为浮点数，包括double和float
	 */
	public static boolean isFloatCode(String str)
	{
		// A number with a dot is required, either with a nonzero leading digit or as 0. followed
		// by at least one nonzero digit: "1.5", "1." and "0.05" pass; "0.0", "01.5", ".5", "-1.5"
		// and "10" fail.
		Pattern pattern = Pattern.compile("^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	/**
	 * 判断是否为整数
	 */
	public static boolean isIntegerCode(String str)
	{
		// Positive integers without a leading zero only: "12" passes, while "0", "007" and "-3"
		// fail.
		Pattern pattern = Pattern.compile("^[1-9]\\d*");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	/**
	 * 判断搜索字符是否为数字或小写字母，如果数字或小写字母，则不搜索
	 * 
	 * @param str
	 * @return true合法，false非法
	 */
	public static boolean isKeywordType(String str)
	{
		boolean b = true;
		// Only a single character after trimming is tested: "a" and "5" return false, "A", "ab"
		// and a single Chinese character return true. A null str throws.
		if (str.trim().length() == 1)
		{
			char[] c = str.trim().toCharArray();
			if (Character.isDigit(c[0]) || Character.isLowerCase(c[0]))
			{
				b = false;
			}
		}
		return b;
	}

	/**
	 * 标签
	 */
	public static boolean isLable(String str)
	{
		// Up to 12 ASCII letters, digits or characters in the U+4E00 to U+9FA5 CJK range. The
		// empty string matches, because the count starts at 0.
		Pattern pattern = Pattern.compile("^[a-zA-Z0-9\u4e00-\u9fa5]{0,12}$");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	/**
	 * 检测手机号
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isMobileNum(String str)
	{
		// Eleven digits in total: 13x, 14x, 15x or 18x followed by eight more, or 170 followed by
		// eight. "13800000000" passes and "17100000000" fails.
		Pattern pattern = Pattern.compile("^((13[0-9])|170|(14[0-9])|(15[0-9])|(18[0-9]))\\d{8}$");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	/**
	 * 判断是否为6~18位字母、数字或下划线的组合
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isPassWord(String str)
	{
		Pattern p = Pattern
				.compile("^[\\d_a-zA-Z]{6,18}$");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	/**
	 * 判断是否为四到六位数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isPhoneCode(String str)
	{
		Pattern p = Pattern.compile("^[\\d]{4,6}$");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	/**
	 * 检测固定电话
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isPhoneNum(String str)
	{
		// Accepts a bare 10 to 15 digit run; a 7 or 8 digit local number; a 3 or 4 digit area
		// code, a dash and a local number; and, after a dash, a 1 to 4 digit extension on either
		// form. "010-12345678" and "12345678-123" pass.
		Pattern pattern = Pattern.compile("((\\d{10,15})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	public static void notifyUpdateReceive(Context context, Intent intent)
	{
		// The intent is passed straight through, so the caller sets its action and extras.
		context.sendBroadcast(intent);
	}

	/**
	 * 拨打电话
	 * 
	 * @param number
	 */
	public static void phoneAsking(Context context, String number)
	{
		// ACTION_CALL places the call immediately, without a confirmation screen. The number is
		// appended as given, and the platform throws SecurityException without call permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ number));
		context.startActivity(intent);
	}

	public static int px2dip(Context context, float pxValue)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		// Inverse of dip2px with the same +0.5 rounding: 15 px at density 2 gives 7.5 + 0.5, which
		// casts to 8.
		return (int) (pxValue / scale + 0.5f);
	}

	public static void saveEmailRegisterAgree(Context context, String emailregisteragree)
	{
		// The field is set before the write, so later getter calls return this value even though
		// the getter only reads the file while the field is null.
		Utils.email_register_agree = emailregisteragree;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("email_register_agree",
				email_register_agree);
		local.commit();
	}
	
	public static void saveForgetType(Context context, String forgettype)
	{
		Utils.forget_type = forgettype;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("forget_type",
				forget_type);
		local.commit();
	}

	public static void saveFriendUpdate(Context context, String friend_update)
	{
		// The Utils. prefix is needed because the parameter shadows the static field.
		Utils.friend_update = friend_update;

		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("friend_update_", Utils.friend_update);
		local.commit();
	}

	public static void saveGroupUpdate(Context context, String group_update)
	{
		Utils.group_update = group_update;

		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("group_update_", Utils.group_update);
		local.commit();
	}

	public static void saveHeadUrl(Context context, String headurl)
	{
		Utils.head_url = headurl;

		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("head_url", head_url);
		local.commit();
	}

	public static void saveIsLogin(Context context, boolean islogin)
	{
		// Setting the field first matters less here, because getIsLogin rereads the file anyway,
		// and commit finishes before this method returns.
		Utils.is_login = islogin;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("is_login", Utils.is_login);
		local.commit();
	}

	public static void saveIsLoginOtherDevice(Context context, boolean isLoginotherdevice)
	{
		Utils.is_loginOtherDevice = isLoginotherdevice;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("is_loginOtherDevice", Utils.is_loginOtherDevice);
		local.commit();
	}

	public static void saveIsNew(Context context, boolean isnew)
	{
		Utils.is_new = isnew;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("is_new", is_new);
		local.commit();
	}

	public static void saveIsPush(Context context, boolean ispush)
	{
		Utils.is_push = ispush;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("user_tuisong", Utils.is_push);
		local.commit();
	}

	public static void saveIsRefreshFriend(Context context, boolean refreshfriend)
	{
		Utils.is_refreshfriend = refreshfriend;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("is_refreshfriend", Utils.is_refreshfriend);
		local.commit();
	}

	public static void saveIsRefreshFriendList(Context context, boolean refreshfriendlist)
	{
		Utils.is_refresh_friendlist = refreshfriendlist;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("is_refresh_friendlist",
				Utils.is_refresh_friendlist);
		local.commit();
	}

	public static void saveIsRefreshMessage(Context context, boolean refreshmessage)
	{
		Utils.is_refreshmessage = refreshmessage;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("is_refreshmessage", Utils.is_refreshmessage);
		local.commit();
	}

	public static void saveIsRefreshMessageList(Context context, boolean refreshmessagelist)
	{
		Utils.is_refresh_messagelist = refreshmessagelist;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("is_refresh_messagelist",
				Utils.is_refresh_messagelist);
		local.commit();
	}

	public static void saveIsRefreshNewFriend(Context context, boolean refreshnewfriend)
	{
		Utils.is_refresh_newfriend = refreshnewfriend;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("is_refresh_newfriend",
				Utils.is_refresh_newfriend);
		local.commit();
	}

	public static void saveIsRefreshTemporary(Context context, boolean refreshtemporary)
	{
		Utils.is_refresh_temporary = refreshtemporary;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("is_refresh_temporary",
				Utils.is_refresh_temporary);
		local.commit();
	}

	public static void saveIsShock(Context context, boolean shock)
	{
		Utils.IsShock = shock;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("Is_shock", IsShock);
		local.commit();
	}

	public static void saveIsTuiSong(Context context, boolean istuisong)
	{
		Utils.isTuisong = istuisong;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("isTuisong", Utils.isTuisong);
		local.commit();
	}

	public static void saveIsTuiSongFriend(Context context, boolean istuisongfriend)
	{
		Utils.isTuisongFriend = istuisongfriend;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("isTuisongFriend", Utils.isTuisongFriend);
		local.commit();
	}

	public static void saveIsTuiSongFriendMessage(Context context, boolean istuisongfriendmessage)
	{
		Utils.isTuisongFriendMessage = istuisongfriendmessage;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("isTuisongFriendMessage",
				Utils.isTuisongFriendMessage);
		local.commit();
	}

	public static void saveIsTuiSongNewFriend(Context context, boolean istuisongnewfriend)
	{
		Utils.isTuisongNewFriend = istuisongnewfriend;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("isTuisongNewFriend", Utils.isTuisongNewFriend);
		local.commit();
	}

	public static void saveIsTuiSongTemporaryMessage(Context context, boolean istuisongtemporarymessage)
	{
		Utils.isTuisongTemporaryMessage = istuisongtemporarymessage;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("isTuisongTemporaryMessage",
				Utils.isTuisongTemporaryMessage);
		local.commit();
	}

	public static void saveIsVoice(Context context, boolean voice)
	{
		Utils.IsVoice = voice;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putBoolean("Is_voice", IsVoice);
		local.commit();
	}

	public static void saveLocalCityId(Context context, String localcityid)
	{
		Utils.local_cityid = localcityid;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("local_cityid", local_cityid);
		local.commit();
	}

	public static void saveLoginOtherDeviceTime(Context context, String loginotherdeviceTime)
	{
		Utils.loginOtherDevice_time = loginotherdeviceTime;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("loginOtherDevice_time",
				loginOtherDevice_time);
		local.commit();
	}

	public static void saveMyFriendGroupId(Context context, String myfriendgroupid)
	{
		Utils.MyFriendGroup_id = myfriendgroupid;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("MyFriendGroup_id", Utils.MyFriendGroup_id);
		local.commit();
	}

	public static void saveNewFriendNum(Context context, int friendnum)
	{
		Utils.newFriendNum = friendnum;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putInt("newFriendNum", Utils.newFriendNum);
		local.commit();
	}

	public static void saveNewMessage(Context context, String nmessage)
	{
		Utils.new_message = nmessage;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("new_message", new_message);
		local.commit();
	}

	public static void saveNewNotifyNum(Context context, int notifynum)
	{
		Utils.newNotifyNum = notifynum;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putInt("newNotifyNum", Utils.newNotifyNum);
		local.commit();
	}

	public static void saveNewTime(Context context, String ntime)
	{
		Utils.new_time = ntime;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("new_time", new_time);
		local.commit();
	}

	// 存储用户密码的MD5（与登录时发送的相同），不存明文
	public static void savePass(Context context, String mpass)
	{
		// Only the lowercased MD5Factory digest is kept, in both the field and the file, so
		// getPass returns that hash string.
		MD5Factory md5 = new MD5Factory(mpass);
		md5.digestStr();
		Utils.pass = md5.getResult().toLowerCase();

		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("password", pass);
		local.commit();
	}
	
	public static void savePhoneRegisterAgree(Context context, String phoneregisteragree)
	{
		Utils.phone_register_agree = phoneregisteragree;

		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("phone_register_agree",phone_register_agree);
		local.commit();
	}

	public static void saveRegisterGo(Context context, String registcogo)
	{
		Utils.register_go = registcogo;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("register_go", register_go);
		local.commit();
	}

	public static void saveRegisterType(Context context, String registertype)
	{
		Utils.register_type = registertype;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("register_type", register_type);
		local.commit();
	}

	public static void saveSelectedCity(Context context, String city)
	{
		Utils.selected_city = city;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("selected_city", selected_city);
		local.commit();
	}

	public static void saveSelectedCityId(Context context, String city_id)
	{
		Utils.selected_cityid = city_id;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("selected_cityid", selected_cityid);
		local.commit();
	}

	public static void saveSelectedCityIdNotHome(Context context, String city_id_nothome)
	{
		Utils.selected_cityid_nothome = city_id_nothome;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("selected_cityid_nothome", selected_cityid_nothome);
		local.commit();
	}

	public static void saveSelectedCityNotHome(Context context, String city_nothome)
	{
		Utils.selected_city_nothome = city_nothome;

		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("selected_city_nothome", selected_city_nothome);
		local.commit();
	}

	public static void saveTab_num(Context context, String num)
	{
		Utils.tab_num = num;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("tab_num", tab_num);
		local.commit();
	}

	public static void saveToken(Context context, String token)
	{
		// The parameter shadows the field, so the commit below stores the parameter, which holds
		// the same value just assigned.
		Utils.token = token;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("token", token);
		local.commit();
	}

	// 存储用户ID
	public static void saveUserId(Context context, String userid)
	{
		// Stores under the same "user_id" key that delUid removes and getUserId rereads.
		Utils.user_id = userid;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("user_id", user_id);
		local.commit();
	}

	public static void saveUserName(Context context, String username)
	{
		Utils.user_name = username;
		SharedPreferences.Editor local = context.getSharedPreferences(
				SP_FILE, Activity.MODE_PRIVATE).edit();

		local.putString("user_name", user_name);
		local.commit();
	}

	/**
	 * 动态设置高度
	 * 
	 * @param layout
	 * @param size
	 * @param dm
	 * @param pixels
	 */
	public static void setLayoutHeightPoint(View layout, float size,
			DisplayMetrics dm, int pixels)
	{
		LinearLayout.LayoutParams layoutparams;
		// heightPixels / 160 is integer division, truncated before the float division by density.
		// With a height of 1920, density 2, 0 pixels and size 100: 12 / 2 = 6.0, minus 0, times
		// 100 gives 600. The width fills the parent.
		layoutparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, Math.round((dm.heightPixels
						/ 160 / dm.density - (float) pixels
						/ dm.density)
						* size));
		layout.setLayoutParams(layoutparams);
	}

	public static void setLayoutHeightPoint(View layout, int size,
			DisplayMetrics dm)
	{
		LinearLayout.LayoutParams layoutparams;
		// Both sides are the screen size divided by density and rounded: 1080 x 1920 at density 3
		// gives 360 x 640. The size argument does not enter the result.
		layoutparams = new LinearLayout.LayoutParams(
				Math.round((float) dm.widthPixels / dm.density), Math.round((float) dm.heightPixels
						/ dm.density));
		layout.setLayoutParams(layoutparams);
	}

	// 设置通告信息
	public static void setNoticeImageParams(View view, DisplayMetrics dm, int height,
			int top, int bottom, int left, int right)
	{
		// height / 3 is integer division, so Math.round gets an already whole value: 100 gives 33.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, Math.round(height / 3));

		lp.topMargin = top;// 上边距
		lp.bottomMargin = bottom;// 底边距
		lp.leftMargin = left;// 左边距
		lp.rightMargin = right;// 右边距
		view.setLayoutParams(lp);
	}

	/**
	 * 分享消息
	 * 
	 * @param title
	 *            标题
	 * @param subject
	 *            主题
	 * @param content
	 *            内容
	 * @param path
	 *            图片路径，带有扩展名
	 */
	public static void shareMsg(Context context, String title, String subject,
			String content, String path)
	{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// With no path the share is plain text. A path to an existing regular file adds it as an
		// image stream. A path that names no such file sets neither a type nor a stream.
		if (path == null || path.equals(""))
		{
			shareIntent.setType("text/plain");
		} else
		{
			File f = new File(path);
			if (f != null && f.exists() && f.isFile())
			{
				shareIntent.setType("image/jpg");
				Uri u = Uri.fromFile(f);
				shareIntent.putExtra(Intent.EXTRA_STREAM, u);
			}
		}
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, content);
		// FLAG_ACTIVITY_NEW_TASK lets the target start outside an existing task.
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Wrapping the intent in a chooser shows the app picker with title as its heading.
		context.startActivity(Intent.createChooser(shareIntent, title));
	}

	/**
	 * 显示日期选择器
	 * 
	 * @param context
	 * @param listener
	 * @param year
	 * @param month
	 * @param day
	 */
	public static void showDateDialog(Context context, DatePickerDialog.OnDateSetListener listener,
			int year, int month, int day)
	{
		// DatePickerDialog counts months from 0, so month 0 is January; the caller must pass that
		// form.
		DatePickerDialog builder = new DatePickerDialog(context, listener, year,
				month, day);
		builder.show();
	}

	/**
	 * 隐藏键盘（当前没有焦点视图时会抛出异常）
	 * 
	 * @param context
	 */
	public static void showInput(Context context)
	{
		// Shares the cached manager with hideInput but lacks its NullPointerException catch, so a
		// missing focused view throws to the caller.
		if (manager == null)
		{
			manager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		manager.hideSoftInputFromWindow(
				((Activity) context).getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * 显示键盘 并把光标移到最后
	 * 
	 * @param context
	 */
	public static void showInput(Context context, EditText et)
	{
		if (manager == null)
		{
			manager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		// Focus must move to the field before showSoftInput, which acts on the focused view. The
		// selection then puts the cursor after the last character, so "abc" gets the cursor at
		// index 3.
		et.requestFocus();
		et.setSelection(et.getText().toString().length());
		manager.showSoftInput(et, 0);
	}

	/**
	 * 显示吐司
	 * 
	 * @param context
	 * @param toast_text
	 */
	public static void showToast(Context context, String toast_text)
	{
		if (null == toast)
		{
			// The first caller's context is kept for the life of the shared toast.
			toast = Toast.makeText(context, toast_text, Toast.LENGTH_SHORT);
		}
		// A null text, or that exact message text, is not shown; on a first call the toast is
		// still created. Repeated calls replace the showing text instead of queuing new toasts.
		if (toast_text != null && !toast_text.equals("无用户ID")) {
		toast.setText(toast_text);
		toast.show();
		}
	}

	/**
	 * 侧滑动画效果
	 * 
	 * @param view
	 *            滑动的视图
	 * @param start
	 *            开始点
	 * @param end
	 *            结束点
	 * @param time
	 *            滑动时间
	 * @param start_time
	 *            延迟开始时间
	 */
	public static void slideview(View view, float start, float end, long time,
			long start_time)
	{
		// Moves only along x, from start to end in pixels relative to the view's own position.
		TranslateAnimation ta = new TranslateAnimation(start, end, 0f, 0f);
		ta.setInterpolator(new DecelerateInterpolator());
		ta.setDuration(time);
		ta.setStartOffset(start_time);
		// fillAfter holds the end position on screen after the animation finishes, though the
		// view's layout position does not change. With start 0, end -200, time 300 and start_time
		// 100, the view waits 100 ms, then slides 200 px left over 300 ms, slowing as it goes.
		ta.setFillAfter(true);
		ta.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
			}
		});
		view.startAnimation(ta);
	}

	/**
	 * 吐司
	 * 
	 * @param context
	 * @param txt
	 */
	public static void toast(Context context, String txt)
	{
		// Builds a fresh Toast on every call, so rapid calls queue one after another, unlike
		// showToast's single reused toast.
		Toast t = Toast.makeText(context, txt, Toast.LENGTH_SHORT);
		t.show();
	}
	
	/**
	 * Mutable public statics shared across the whole process; any code may overwrite them before a
	 * share.
	 */
	public static String shareTitle = "二货";
	public static String shareContent = "";
	public static String shareImageUrl = "";

	/**
	 * String codes kept as constants so that callers pass the same values.
	 */
	public static final String SCORE_BUY = "2";
	public static final String SCORE_SHARE = "1";
	public static final String SCORE_SIGN = "3";
}
