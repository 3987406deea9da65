/* JNI stand-in for the board's native layer, which the board's VM supplied. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static char *mountPoint = "", *fileSystemType = "";
static int partition;
static FILE *events;

static jint power(int on)
{
	FILE *f = fopen(getenv("BOARD_POWER") ?: "", "w");
	if (!f)
		return 1;
	fprintf(f, "%d\n", on);
	return fclose(f) != 0;
}

jint Java_sun_misc_BoardControl_NTVsetPowerOff(JNIEnv *env, jclass c) { return power(0); }

jint Java_sun_misc_BoardControl_NTVsetPowerOn(JNIEnv *env, jclass c) { return power(1); }

static jint keep(JNIEnv *env, jstring s, char **kept)
{
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	if (!chars || !(*kept = strdup(chars)))
		return 1;
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return 0;
}

jint Java_sun_misc_Mounter_NTVsetMountPoint(JNIEnv *env, jclass c, jstring s) { return keep(env, s, &mountPoint); }

jint Java_sun_misc_Mounter_NTVsetFileSystemType(JNIEnv *env, jclass c, jstring s) { return keep(env, s, &fileSystemType); }

jint Java_sun_misc_Mounter_NTVsetPartitionNumber(JNIEnv *env, jclass c, jint n)
{
	if (n >= 0)
		partition = n;
	return n < 0;
}

jint Java_sun_misc_Mounter_NTVwaitForEvent(JNIEnv *env, jclass c)
{
	char *path = getenv("BOARD_EVENTS");
	int event;
	if (!events)
		events = path ? fopen(path, "r") : stdin;
	while (!events || fscanf(events, "%d", &event) != 1)
		pause(); /* after the last event, block for good */
	if (event == 1)
		fprintf(stderr, "board: mounted partition %d (%s) at %s\n", partition, fileSystemType, mountPoint);
	return event;
}
