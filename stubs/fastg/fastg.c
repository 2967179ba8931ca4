/*
 * Stand-in for the missing native library libfastg: FastProtectorCon.getVProtectInfo() returns
 * the VPN password from the environment variable FAST_VPN_PASSWORD, or "" when it is unset.
 * No key or password is kept here.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_ralrobex_all_manager_protect_FastProtectorCon_00024DATA_getVProtectInfo(JNIEnv *env, jobject self)
{
    const char *password = getenv("FAST_VPN_PASSWORD");
    return (*env)->NewStringUTF(env, password ? password : "");
}
