/*
 * Reads little-endian unsigned shorts, unsigned ints and one-byte booleans from a DataInputStream
 * through one shared instance. If the stream returns fewer bytes than asked for, the method
 * returns 0 or false, and the bytes it did read stay consumed.
 */
package app.geo;

import java.io.DataInputStream;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class DataReader {

  public final boolean readBoolean(DataInputStream stream) throws IOException {

    Intrinsics.checkNotNullParameter(stream, "stream");

    boolean value = false;

    if (stream.read(byteBuffer) == 1) {
      // Only a byte equal to 1 counts as true; any other byte, or the end of the stream, gives
      // false.
      value = byteBuffer[0] == 1;
    }
    return value;
  }


  public final int readUnsignedShort(DataInputStream stream) throws IOException {

    Intrinsics.checkNotNullParameter(stream, "stream");

    int result = 0;

    if (stream.read(shortBuffer) == 2) {
      // The first byte is the low one: bytes 0x34 then 0x12 give 0x1234, which is 4660.
      result = (shortBuffer[0] & 0xFF) | (shortBuffer[1] & 0xFF) << 8;
    }
    return result;
  }


  public final long readUnsignedInt(DataInputStream stream) throws IOException {

    Intrinsics.checkNotNullParameter(stream, "stream");

    long result = 0L;

    if (stream.read(intBuffer) == 4) {
      // Each byte is widened to long before shifting, so a high byte of 0x80 or more gives a
      // positive value up to 2^32 - 1 rather than a negative int.
      result = ((long)intBuffer[0] & 0xFF) | ((long)intBuffer[1] & 0xFF) << 8 | ((long)intBuffer[2] & 0xFF) << 16 | ((long)intBuffer[3] & 0xFF) << 24;
    }
    return result;
  }

  static {
    instance = new DataReader();
    intBuffer = new byte[4];
    shortBuffer = new byte[2];
    byteBuffer = new byte[1];
  }

  private DataReader() {
  }

  public static final DataReader instance;
  /**
   * These buffers are static, so every call of the same size reuses and overwrites them.
   */
  private static final byte[] intBuffer;
  private static final byte[] shortBuffer;
  private static final byte[] byteBuffer;
}
