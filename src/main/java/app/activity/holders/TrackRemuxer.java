/*
 * Copies one track of a media file into a new MPEG-4 file without decoding it. The scan picks the
 * first track whose format string, read under a decoded key, starts with a decoded prefix, and
 * starts a MediaMuxer for that track. Samples are then copied one at a time with their flags and
 * timestamps.
 */
package app.activity.holders;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

import resources.StringDecoder;

public final class TrackRemuxer {
	@SuppressLint("WrongConstant")
	public static boolean extractTrack(String inputFile, String outputFile) throws IOException {
		MediaExtractor extractor = new MediaExtractor();
		extractor.setDataSource(inputFile);
		int inputTrack = -1;
		MediaMuxer muxer = null;
		for (int i = 0; i < extractor.getTrackCount(); ++i) {
			MediaFormat inputFormat = extractor.getTrackFormat(i);
			String formatValue = inputFormat.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (formatValue.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				extractor.selectTrack(i);
				muxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
				inputTrack = muxer.addTrack(inputFormat);
				muxer.start();
				break;
			}
		}
		// No track matched, so no muxer or output file was created.
		if (null == muxer) {
			extractor.release();
			return false;
		}
		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
		info.presentationTimeUs = 0L;
		// Each sample is read whole into this 512000-byte buffer, which is reused for every
		// sample.
		ByteBuffer buffer = ByteBuffer.allocate(512000);
		int sampleSize = 0;
		// The loop ends when readSampleData returns -1 at the end of the track, or on a zero-size
		// sample.
		while ((sampleSize = extractor.readSampleData(buffer, 0)) > 0) {
			info.offset = 0;
			info.size = sampleSize;
			info.flags = extractor.getSampleFlags();
			info.presentationTimeUs = extractor.getSampleTime();
			muxer.writeSampleData(inputTrack, buffer, info);
			extractor.advance();
		}
		extractor.release();
		muxer.stop();
		muxer.release();
		return true;
	}
}
