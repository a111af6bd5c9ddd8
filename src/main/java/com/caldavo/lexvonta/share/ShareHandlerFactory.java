/*
 * Turns an integer share type into a new ShareHandler and holds two static values the handlers
 * share. One is the request code their activities are started with; the other is the shareEnabled
 * flag, which some handlers clear on failure. Callers call createHandler and then share on the
 * result, which can be null.
 */
package com.caldavo.lexvonta.share;

public class ShareHandlerFactory
{
	/**
	 * TYPE_NONE, the unused value 5 and any other value without a case reach default and get null.
	 */
	public static final int TYPE_NONE 		= 0;
	public static final int TYPE_ONE 		= 1;
	public static final int TYPE_TWO 		= 2;
	public static final int TYPE_THREE 		= 3;
	public static final int TYPE_FOUR 		= 4;
	public static final int TYPE_SIX 		= 6;
	public static final int TYPE_SEVEN 		= 7;
	public static final int TYPE_EIGHT 		= 8;
	public static final int TYPE_NINE 		= 9;
	public static final int TYPE_TEN 		= 10;
	public static final int TYPE_ELEVEN 	= 11;
	public static final int TYPE_TWELVE 	= 12;
	public static final int TYPE_THIRTEEN 	= 13;


	/**
	 * 0x000100 is 256; every handler shown passes it to startActivityForResult so that share
	 * results can be told apart in onActivityResult.
	 */
	public static final int REQUEST_CODE_SHARE = 0x000100;

	/**
	 * Public and static, so all handlers see one value: createHandler sets it true and the direct
	 * and fallback handlers set it false after a failed launch.
	 */
	public static boolean shareEnabled = true;

	public static ShareHandler createHandler(int type)
	{
		// The reset runs before the switch, so even a type that yields null turns sharing back on.
		shareEnabled = true;

		switch (type)
		{
			case TYPE_ONE:
				// Each construction is wrapped, so an exception from a constructor becomes a null
				// return; callers must null-check before calling share.
				try {
					return new FacebookShare();
				} catch (Exception e) {
					return null;
				}
			case TYPE_TWO:
				try {
					return new WhatsAppShare();
				} catch (Exception e) {
					return null;
				}
			case TYPE_THREE:
				try {
					return new EmailShare();
				} catch (Exception e) {
					return null;
				}
			case TYPE_FOUR:
				try {
					return new PackageTextShareDirect();
				} catch (Exception e) {
					return null;
				}
			case TYPE_SIX:
				try {
					return new PackageTextShare();
				} catch (Exception e) {
					return null;
				}
			case TYPE_SEVEN:
				try {
					return new ShareViaTargetF();
				} catch (Exception e) {
					return null;
				}
			case TYPE_EIGHT:
				try {
					return new ShareViaTargetJ();
				} catch (Exception e) {
					return null;
				}
			case TYPE_NINE:
				try {
					return new ShareViaTargetD();
				} catch (Exception e) {
					return null;
				}
			case TYPE_TEN:
				try {
					return new ShareViaTargetI();
				} catch (Exception e) {
					return null;
				}
			case TYPE_ELEVEN:
				try {
					return new PackageTextShareFallback();
				} catch (Exception e) {
					return null;
				}
			case TYPE_TWELVE:
				try {
					return new ShareViaTargetH();
				} catch (Exception e) {
					return null;
				}
			case TYPE_THIRTEEN:
				try {
					return new ChooserTextShare();
				} catch (Exception e) {
					return null;
				}
			// The empty default drops out of the switch to the final null return.
			default:
		}

		return null;
	}
}
