// native-lib: the server addresses that Constant asks for. The app's real addresses are not here;
// these are the feed stand-in's (stubs/feedserver), on the base URL that the environment variable
// FEED_SERVER gives (ending in '/'), or http://127.0.0.1:8080/ when it is unset.
#include <jni.h>
#include <cstdlib>
#include <string>

static std::string base() {
    const char *server = getenv("FEED_SERVER");
    return server != nullptr && *server != '\0' ? server : "http://127.0.0.1:8080/";
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_sysanor_indiatrend_snakevideostatus_utils_Constant_Mx(JNIEnv *env, jclass) {
    return env->NewStringUTF(base().c_str());
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_sysanor_indiatrend_snakevideostatus_utils_Constant_MxSec(JNIEnv *env, jclass) {
    return env->NewStringUTF("latest");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_sysanor_indiatrend_snakevideostatus_utils_Constant_SingApp(JNIEnv *env, jclass) {
    return env->NewStringUTF((base() + "hot").c_str());
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_sysanor_indiatrend_snakevideostatus_utils_Constant_Funny(JNIEnv *env, jclass) {
    return env->NewStringUTF((base() + "funny").c_str());
}
