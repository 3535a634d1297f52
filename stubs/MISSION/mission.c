/*
 * Stand-in for libMISSION, the library that MissionManager loads before libMissionManager.
 * No Java method is bound to it; the stand-in only has to load. The records of the palette
 * history, mash-up dictionaries and deco-emoji tables are kept by libMissionManager itself.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	(void)vm; (void)reserved;
	return JNI_VERSION_1_6;
}
