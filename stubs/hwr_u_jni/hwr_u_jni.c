/*
 * Stand-in for libhwr_u_jni, the handwriting recognition engine behind com.zennolor.HWR.HWR
 * (five private instance natives, all overloads of a(...), hence the long JNI names).
 *
 * - a(byte[] key, short deviceType): the licence call. The stand-in has no licence to grant, so
 *   it refuses every key and the engine stays unlicensed (HWR_IF_NG_DEVICE_LICENSE).
 * - a(short xsize, short ysize, byte[] dictionary): init. Keeps a copy of the dictionary bytes
 *   and the writing grid size.
 * - a(short mode): recognition mode (RMODE_* bit mask), kept.
 * - a(RecogBuffer): exec. Reads the stroke bytes of RecogBuffer.strokeData ((x, y) pairs on the
 *   0..127 grid, bit 7 of x set on every point but the last of a stroke, ended by 0xFF 0xFF).
 *   An unlicensed engine answers with the licence error and writes nothing to recogResult.
 * - a(): term. Drops the dictionary.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define HWR_IF_SUCCESS             0
#define HWR_IF_NG                 -1
#define HWR_IF_NG_DEVICE_LICENSE -104

/* Engine state (one engine per process). */
static short licence_status = HWR_IF_NG_DEVICE_LICENSE;
static unsigned char *dictionary;
static jsize dictionary_size;
static short grid_x, grid_y;
static short recog_mode;

/* licence */
JNIEXPORT jshort JNICALL Java_com_zennolor_HWR_HWR_a___3BS(JNIEnv *env, jobject self, jbyteArray key, jshort deviceType)
{
	(void)env; (void)self; (void)key; (void)deviceType;
	licence_status = HWR_IF_NG_DEVICE_LICENSE;
	return licence_status;
}

/* init */
JNIEXPORT jshort JNICALL Java_com_zennolor_HWR_HWR_a__SS_3B(JNIEnv *env, jobject self, jshort xsize, jshort ysize, jbyteArray dic)
{
	jsize n;
	unsigned char *copy;
	(void)self;
	if (dic == NULL || xsize <= 0 || ysize <= 0)
		return HWR_IF_NG;
	n = (*env)->GetArrayLength(env, dic);
	if (n <= 0)
		return HWR_IF_NG;
	copy = malloc((size_t)n);
	if (copy == NULL)
		return HWR_IF_NG;
	(*env)->GetByteArrayRegion(env, dic, 0, n, (jbyte *)copy);
	free(dictionary);
	dictionary = copy;
	dictionary_size = n;
	grid_x = xsize;
	grid_y = ysize;
	return HWR_IF_SUCCESS;
}

/* mode */
JNIEXPORT jshort JNICALL Java_com_zennolor_HWR_HWR_a__S(JNIEnv *env, jobject self, jshort mode)
{
	(void)env; (void)self;
	recog_mode = mode;
	return HWR_IF_SUCCESS;
}

/*
 * Counts the strokes in the stroke bytes; -1 when the data has no end mark or a stroke is left
 * open at the end mark.
 */
static int count_strokes(const unsigned char *d, jsize n)
{
	int strokes = 0, open = 0;
	jsize i;
	for (i = 0; i + 1 < n; i += 2) {
		if (d[i] == 0xFF && d[i + 1] == 0xFF)
			return open ? -1 : strokes;
		if (d[i] & 0x80) {
			open = 1;
		} else {
			open = 0;
			strokes++;
		}
	}
	return -1;
}

/* exec */
JNIEXPORT jshort JNICALL Java_com_zennolor_HWR_HWR_a__Lcom_zennolor_HWR_RecogBuffer_2(JNIEnv *env, jobject self, jobject buf)
{
	jclass cls;
	jfieldID fid;
	jbyteArray strokes;
	jbyte *data;
	jsize n;
	int count;
	(void)self;
	if (buf == NULL)
		return HWR_IF_NG;
	cls = (*env)->GetObjectClass(env, buf);
	fid = (*env)->GetFieldID(env, cls, "strokeData", "[B");
	if (fid == NULL)
		return HWR_IF_NG;
	strokes = (jbyteArray)(*env)->GetObjectField(env, buf, fid);
	if (strokes == NULL)
		return HWR_IF_NG;
	n = (*env)->GetArrayLength(env, strokes);
	data = (*env)->GetByteArrayElements(env, strokes, NULL);
	if (data == NULL)
		return HWR_IF_NG;
	count = count_strokes((const unsigned char *)data, n);
	(*env)->ReleaseByteArrayElements(env, strokes, data, JNI_ABORT);
	if (count <= 0)
		return HWR_IF_NG;
	/* An unlicensed engine recognises nothing: recogResult is left as it is. */
	if (licence_status != HWR_IF_SUCCESS)
		return licence_status;
	return HWR_IF_NG;
}

/* term */
JNIEXPORT jshort JNICALL Java_com_zennolor_HWR_HWR_a__(JNIEnv *env, jobject self)
{
	(void)env; (void)self;
	free(dictionary);
	dictionary = NULL;
	dictionary_size = 0;
	grid_x = grid_y = 0;
	recog_mode = 0;
	return HWR_IF_SUCCESS;
}
