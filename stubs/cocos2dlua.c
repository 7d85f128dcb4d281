/*
 * Stand-in for the game's native library (cocos2d-x and its Lua): one JNI function per native method of
 * CppInterface, with its signature, prints the event's name and arguments on one line to stderr.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define CPP_INTERFACE(name) JNIEXPORT void JNICALL Java_org_cocos2dx_lua_CppInterface_##name
#define NO_ARGS(name) CPP_INTERFACE(name)(JNIEnv *env, jclass cls) { event(env, #name, "", 0); }

/* head, count strings, tail: one line */
static void event(JNIEnv *env, const char *head, const char *tail, int count, ...) {
	va_list args;
	va_start(args, count);
	fputs(head, stderr);
	while (count-- > 0) {
		jstring value = va_arg(args, jstring);
		const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
		fprintf(stderr, " %s", chars ? chars : "null");
		if (chars) {
			(*env)->ReleaseStringUTFChars(env, value, chars);
		}
	}
	va_end(args);
	fprintf(stderr, "%s\n", tail);
}

NO_ARGS(onUnisdkInitDone)
NO_ARGS(onUnisdkLogoutDone)
NO_ARGS(updateUserCenter)
NO_ARGS(onUnisdkPayInit)
NO_ARGS(onUnisdkPayUninit)

CPP_INTERFACE(onUnisdkLoginDone)(JNIEnv *env, jclass cls, jstring userId, jstring username, jstring token,
		jstring challenge, jstring extra, jstring nickname, jstring realname, jstring idCardNumber,
		jstring province, jstring city, jstring gender, jstring deviceId, jstring mac, jstring service,
		jstring shieldedId, jboolean isLogoutSucceeded) {
	event(env, "onUnisdkLoginDone", isLogoutSucceeded ? " true" : " false", 15, userId, username, token,
			challenge, extra, nickname, realname, idCardNumber, province, city, gender, deviceId, mac, service,
			shieldedId);
}

CPP_INTERFACE(onUnisdkNeedRelogin)(JNIEnv *env, jclass cls, jstring msg) {
	event(env, "onUnisdkNeedRelogin", "", 1, msg);
}

CPP_INTERFACE(onGetPayChannel)(JNIEnv *env, jclass cls, jstring json, jstring desc) {
	event(env, "onGetPayChannel", "", 2, json, desc);
}

CPP_INTERFACE(onOrderCheckDone)(JNIEnv *env, jclass cls, jint errorCode, jstring gameOrderId, jstring productId,
		jstring productName, jstring currencyAmount, jstring message) {
	char head[48];
	snprintf(head, sizeof head, "onOrderCheckDone %d", (int) errorCode);
	event(env, head, "", 5, gameOrderId, productId, productName, currencyAmount, message);
}
