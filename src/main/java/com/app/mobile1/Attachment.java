package com.app.mobile1;

/**
 * A file attached to a media stream, such as a font of its subtitles.
 */
public class Attachment {
}
