/*
 * Stand-in for the game's native library libgame.so (the Cocos2d-x engine and the game, C++, not
 * part of this project). feishen0415 loads it with System.loadLibrary("game"); it gives the native
 * side of com.eltador.tool.JniData, and logs through android.util.Log what the game receives.
 */
#include <jni.h>

static void logInfo(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "libgame"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_eltador_tool_JniData_onShake(JNIEnv *env, jclass cls) {
	logInfo(env, "shake received");
}
