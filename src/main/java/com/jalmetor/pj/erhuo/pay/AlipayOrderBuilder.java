/*
 * Builds and signs Alipay mobile-payment order text from the merchant settings held in the
 * constants. A caller takes the single instance and calls buildOrderInfo with the order number,
 * name, detail and price. It then signs that exact string with sign and appends the result with
 * getSignType. The text is signed as built, so it must not change between the two calls.
 */
package com.jalmetor.pj.erhuo.pay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单信息和签名
 * 
 * The order text is key="value" pairs joined by "&", to which DealActivity appends
 * &sign="<URL-encoded signature>"&sign_type="RSA".
 */
public class AlipayOrderBuilder
{
	// 商户配置：合作者身份ID、收款支付宝账号、商户私钥(PKCS8, Base64)、服务器异步通知地址。
	// The code names none of them; they are the merchant's own values.
	private static final String PARTNER = "";
	private static final String SELLER = "";
	private static final String RSA_PRIVATE = "";
	private static final String NOTIFY_URL = "";

	private static AlipayOrderBuilder instance;

	private AlipayOrderBuilder()
	{
	}

	/**
	 * Synchronized, so two threads calling at once cannot both see null and make two instances.
	 */
	public static synchronized AlipayOrderBuilder getInstance()
	{
		if (instance == null)
		{
			instance = new AlipayOrderBuilder();
		}
		return instance;
	}

	/**
	 * 创建订单信息：订单号、商品名称、商品详情、金额（元）
	 */
	public String buildOrderInfo(String orderId, String subject, String body, String price)
	{
		// Values go in verbatim between double quotes and nothing is escaped or checked, so
		// callers pass the text exactly as it is to be signed. The price is in yuan as given, e.g.
		// "0.01".
		return "partner=\"" + PARTNER + "\""
				+ "&seller_id=\"" + SELLER + "\""
				+ "&out_trade_no=\"" + orderId + "\""
				+ "&subject=\"" + subject + "\""
				+ "&body=\"" + body + "\""
				+ "&total_fee=\"" + price + "\""
				+ "&notify_url=\"" + NOTIFY_URL + "\""
				+ "&service=\"mobile.securitypay.pay\""
				+ "&payment_type=\"1\""
				+ "&_input_charset=\"utf-8\"";
	}

	/**
	 * RSA签名（SHA1withRSA，商户私钥），Base64. Without a usable key the signature is "".
	 */
	public String sign(String orderInfo)
	{
		try
		{
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			// The UTF-8 bytes are signed, matching the _input_charset declared in the order text.
			signature.update(orderInfo.getBytes("UTF-8"));
			// NO_WRAP keeps the Base64 on one line, so no line breaks reach the signature that
			// DealActivity URL-encodes.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}

	public String getSignType()
	{
		return "sign_type=\"RSA\"";
	}
}
