/*
 * Stand-in for the native XMP library "DMD_XMP" (not available here): DMDXMP.writeXMPHeader, which
 * writes a panorama XMP packet (Google's GPano schema) into a JPEG as an APP1 segment right after
 * the SOI marker, replacing an XMP packet that is already there.
 *
 * The engine calls it as (path, width, height, false, 360.0, null, heading): the parameters named
 * latitude and longitude carry the degrees the image spans horizontally and the pose heading.
 * The image is taken as the centre of the full panorama: FullPanoWidth = width * 360 / degrees,
 * FullPanoHeight = FullPanoWidth / 2, and the cropped area is centred in it. With enableGPS and a
 * dateTime, xmp:CreateDate is added too. Returns false when the file cannot be read or written or
 * is not a JPEG.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const char XMP_NS[] = "http://ns.adobe.com/xap/1.0/";

static unsigned char *read_file(const char *path, long *size)
{
    FILE *f = fopen(path, "rb");
    unsigned char *data;
    if (!f)
        return NULL;
    fseek(f, 0, SEEK_END);
    *size = ftell(f);
    fseek(f, 0, SEEK_SET);
    data = malloc(*size > 0 ? (size_t) *size : 1);
    if (data && fread(data, 1, (size_t) *size, f) != (size_t) *size) {
        free(data);
        data = NULL;
    }
    fclose(f);
    return data;
}

/* true for an APP1 segment at p that holds an XMP packet */
static int is_xmp(const unsigned char *p, long left)
{
    long ns = (long) sizeof(XMP_NS);
    return left >= 4 + ns && p[0] == 0xFF && p[1] == 0xE1 && memcmp(p + 4, XMP_NS, (size_t) ns) == 0;
}

JNIEXPORT jboolean JNICALL Java_com_ixrarel_DMDXMP_writeXMPHeader(JNIEnv *env, jclass cls, jstring jpath,
        jint width, jint height, jboolean enableGPS, jdouble degrees, jstring jdate, jdouble heading)
{
    const char *path;
    const char *date = NULL;
    unsigned char *data;
    long size = 0, pos, out_len;
    char packet[2048];
    int full_w, full_h, n;
    size_t ns_len = sizeof(XMP_NS), seg_len;
    FILE *f;
    jboolean ok = JNI_FALSE;
    (void) cls;

    if (jpath == NULL || width <= 0 || height <= 0)
        return JNI_FALSE;
    path = (*env)->GetStringUTFChars(env, jpath, NULL);
    if (jdate != NULL)
        date = (*env)->GetStringUTFChars(env, jdate, NULL);

    data = read_file(path, &size);
    if (data == NULL || size < 4 || data[0] != 0xFF || data[1] != 0xD8)
        goto done;

    while (heading < 0.0)
        heading += 360.0;
    while (heading >= 360.0)
        heading -= 360.0;
    if (degrees <= 0.0 || degrees > 360.0)
        degrees = 360.0;
    full_w = (int) (width * 360.0 / degrees + 0.5);
    if (full_w < width)
        full_w = width;
    full_h = full_w / 2;
    if (full_h < height)
        full_h = height;

    n = snprintf(packet, sizeof packet,
        "<?xpacket begin=\"\xEF\xBB\xBF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>"
        "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
        "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
        "<rdf:Description rdf:about=\"\""
        " xmlns:GPano=\"http://ns.google.com/photos/1.0/panorama/\""
        " xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\""
        " GPano:UsePanoramaViewer=\"True\""
        " GPano:ProjectionType=\"equirectangular\""
        " GPano:FullPanoWidthPixels=\"%d\""
        " GPano:FullPanoHeightPixels=\"%d\""
        " GPano:CroppedAreaImageWidthPixels=\"%d\""
        " GPano:CroppedAreaImageHeightPixels=\"%d\""
        " GPano:CroppedAreaLeftPixels=\"%d\""
        " GPano:CroppedAreaTopPixels=\"%d\""
        " GPano:PoseHeadingDegrees=\"%.1f\"%s%s%s/>"
        "</rdf:RDF></x:xmpmeta>"
        "<?xpacket end=\"w\"?>",
        full_w, full_h, (int) width, (int) height, (full_w - width) / 2, (full_h - height) / 2,
        heading,
        (enableGPS && date) ? " xmp:CreateDate=\"" : "", (enableGPS && date) ? date : "",
        (enableGPS && date) ? "\"" : "");
    if (n <= 0 || n >= (int) sizeof packet)
        goto done;

    seg_len = 2 + ns_len + (size_t) n;
    if (seg_len > 0xFFFF)
        goto done;

    f = fopen(path, "wb");
    if (!f)
        goto done;
    /* SOI, the new XMP segment, then every segment but an old XMP one */
    fwrite(data, 1, 2, f);
    {
        unsigned char head[4] = { 0xFF, 0xE1, (unsigned char) (seg_len >> 8), (unsigned char) (seg_len & 0xFF) };
        fwrite(head, 1, 4, f);
        fwrite(XMP_NS, 1, ns_len, f);
        fwrite(packet, 1, (size_t) n, f);
    }
    pos = 2;
    while (pos + 4 <= size && data[pos] == 0xFF && data[pos + 1] != 0xDA) {
        long len = (data[pos + 2] << 8) | data[pos + 3];
        if (!is_xmp(data + pos, size - pos))
            fwrite(data + pos, 1, (size_t) (2 + len), f);
        pos += 2 + len;
    }
    out_len = size - pos;
    if (out_len > 0)
        fwrite(data + pos, 1, (size_t) out_len, f);
    ok = fclose(f) == 0 ? JNI_TRUE : JNI_FALSE;

done:
    free(data);
    if (date)
        (*env)->ReleaseStringUTFChars(env, jdate, date);
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    return ok;
}
