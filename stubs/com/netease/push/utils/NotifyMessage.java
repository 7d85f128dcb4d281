/* Stand-in for the push client SDK's message: what a notify-message broadcast carries. */
package com.netease.push.utils;

public class NotifyMessage {
	public String mTitle;
	public String mMsg;
	public String mExt;

	public NotifyMessage(String title, String msg, String ext) {
		mTitle = title;
		mMsg = msg;
		mExt = ext;
	}
}
