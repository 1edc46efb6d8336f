/*
 * Decodes protocol buffer wire-format values straight from a byte array. Each reader takes a start
 * position, stores its result in a Registers field (intValue, longValue or objectValue) and
 * returns the position just past what it consumed. Callers chain reads by passing each returned
 * position into the next call, and must read the register before the next call overwrites it. The
 * fixed-width readers return the value itself and leave advancing to the caller. readMessage,
 * readGroup and the repeated readers pass a limit down so nested data stays inside its parent, and
 * readUnknownField and skipField call themselves for nested groups.
 */
package unnamed;

import java.util.List;

public final class ArrayDecoders {

  /**
   * Decodes a base-128 varint at pos into state.intValue and returns the position after it. A
   * first byte with the high bit clear is the whole value, for example 0x05 gives 5. Longer
   * encodings go to readVarint32Tail.
   */
  public static int readVarint32(byte[] buf, int pos, Registers state) {
    // The byte is sign-extended to int, so a set high bit makes it negative; the & 0x80 test still
    // detects it.
    int fastByte = buf[pos++];
    if ((fastByte & 0x80) == 0) {
    	state.intValue = (int) fastByte;
    	return pos;
    }
    // The first byte, already read, is passed on so the tail can keep its low 7 bits.
    return readVarint32Tail(fastByte, buf, pos, state);
  }
  
  /**
   * Each byte adds 7 bits, lowest group first, until a byte has the high bit clear. For example,
   * 0xAC 0x02 gives 0x2C | (0x02 << 7) = 300.
   */
  public static int readVarint64(byte[] buf, int pos, Registers state) {
    // fastByte is a long here, so each 7-bit group shifts within 64 bits; with an int, shifts of
    // 32 or more would wrap.
    long fastByte = buf[pos++];
    if ((fastByte & 0x80) == 0) {
      state.longValue = fastByte;
      return pos;
    } else {
      // shift is the number of bits already filled: 7 after the first byte, then 14, 21 and so on.
      int shift = 7;
      long result = fastByte & 0x7f;
      while (true) {
        fastByte = buf[pos++];
        // Masking with 0x7f drops the sign extension from the signed byte before shifting.
        result |= (fastByte & 0x7f) << shift;
        if ((fastByte & 0x80) == 0) {
          break;
        }
        shift += 7;
      }
      state.longValue = result;
      return pos;
    }
  }

  /**
   * Reads 8 little-endian bytes as IEEE 754 bits and advances nothing; the caller adds 8.
   */
  public static double readDouble(byte[] buf, int pos) {
    long i = ArrayDecoders.readFixed64(buf, pos);
    return Double.longBitsToDouble(i);
  }
  
  /**
   * Like readDouble, but reads 4 little-endian bytes as float bits; the caller adds 4.
   */
  public static float readFloat(byte[] buf, int pos) {
    int i = ArrayDecoders.readFixed32(buf, pos);
    return Float.intBitsToFloat(i);
  }

  /**
   * Length-prefixed bytes. A length of 2^31 or more reads as a negative int and is rejected. The
   * bound is written as len > buf.length - pos so that pos + len cannot overflow. An empty payload
   * shares ByteString.EMPTY.
   */
  public static int readBytes(byte[] buf, int pos, Registers state) throws InvalidProtocolBufferException {
    pos = readVarint32(buf, pos, state);
    int len = state.intValue;
    if (len < 0) {
      throw InvalidProtocolBufferException.negativeSize();
    }
    if (len > buf.length - pos) {
      throw InvalidProtocolBufferException.truncatedMessage();
    }
    if (len == 0) {
      state.objectValue = ByteString.EMPTY;
    } else {
      state.objectValue = ByteString.copyFrom(buf, pos, len);
    }
    // Skipping len bytes stays within buf.length because of the check above.
    return pos + len;
  }
  
  /**
   * Same framing and checks as readBytes; the payload is decoded with the String constructor.
   */
  public static int readString(byte[] buf, int pos, Registers state) throws InvalidProtocolBufferException {
	  pos = readVarint32(buf, pos, state);
	  int len = state.intValue;
	  if (len < 0) {
	      throw InvalidProtocolBufferException.negativeSize();
	  }
	  if (len > buf.length - pos) {
	      throw InvalidProtocolBufferException.truncatedMessage();
	  }
	  if (len == 0) {
	      // A zero length stores the empty literal without building a new String.
	      state.objectValue = "";
	  } else {
		  state.objectValue = new String(buf, pos, len, ProtoUtil.UTF_8);
	  }
	  return pos + len;
  }

  /**
   * Same framing and checks as readBytes; the payload is decoded by Utf8.decode.
   */
  public static int readUtf8String(byte[] buf, int pos, Registers state) throws InvalidProtocolBufferException {
	    pos = readVarint32(buf, pos, state);
	    int len = state.intValue;
	    if (len < 0) {
	      throw InvalidProtocolBufferException.negativeSize();
	    }
	    if (len > buf.length - pos) {
	      throw InvalidProtocolBufferException.truncatedMessage();
	    }
	    if (len == 0) {
	      state.objectValue = "";
	    } else {
	      state.objectValue = Utf8.decode(buf, pos, len);
	    }
	    return pos + len;
  }
  
  /**
   * Called after firstByte, which had its high bit set, has already been read. A byte that is >= 0
   * has no continuation bit, so it is OR-ed in unmasked. For example, 0xAC 0x02 gives 0x2C | 2 <<
   * 7 = 300.
   */
  public static int readVarint32Tail(int firstByte, byte[] buf, int pos, Registers state) {
	// result keeps the low 7 bits of the first byte, and each later byte fills the next 7-bit
	// group.
	int result = firstByte & 0x7f;
	byte b = buf[pos++];
	if (b >= 0) {
		state.intValue = result | b << 7;
		return pos;
	}
	result |= (b & 0x7f) << 7;
	b = buf[pos++];
	if (b >= 0) {
		state.intValue = result | b << 14;
		return pos;
	}
	result |= (b & 0x7f) << 14;
	b = buf[pos++];
	if (b >= 0) {
		state.intValue = result | b << 21;
		return pos;
	}
	result |= (b & 0x7f) << 21;
	b = buf[pos++];
	if (b >= 0) {
		// Shifting by 28 keeps only the low 4 bits of b; higher bits fall outside the int.
		state.intValue = result | b << 28;
		return pos;
	}
	// For example, -1 is written as ten bytes, nine 0xFF then 0x01. Four bytes fill bits 0-27 with
	// ones, this step adds 0x7F << 28 so every bit is set, and the loop below skips the last five
	// bytes.
	result |= (b & 0x7f) << 28;
	// Skip the remaining bytes of an over-long varint.
	while (buf[pos++] < 0) {
	}
	// Only the low 32 bits are kept, so a value sign-extended to 64 bits still yields the same
	// int.
	state.intValue = result;
    return pos;
  }
  
  /**
   * Little-endian. Each & 0xFF undoes the byte's sign extension. The casts to long are needed
   * because an int shift by 32 or more wraps the shift amount.
   */
  public static long readFixed64(byte[] buf, int pos) {
    // For example, bytes 01 followed by seven 00 give 1, and seven 00 followed by 80 give
    // Long.MIN_VALUE.
    return (buf[pos+0] & 0xFF)
        | ((long) (buf[pos+1] & 0xFF) << 8)
        | ((long) (buf[pos+2] & 0xFF) << 16)
        | ((long) (buf[pos+3] & 0xFF) << 24)
        | ((long) (buf[pos+4] & 0xFF) << 32)
        | ((long) (buf[pos+5] & 0xFF) << 40)
        | ((long) (buf[pos+6] & 0xFF) << 48)
        | ((long) (buf[pos+7] & 0xFF) << 56);
  }
  
  /**
   * The top byte shifted by 24 may set the sign bit; that is the intended 32-bit value.
   */
  public static int readFixed32(byte[] buf, int pos) {
    // For example, bytes 78 56 34 12 give 0x12345678.
    return (buf[pos+0] & 0xFF)
        | ((buf[pos+1] & 0xFF) << 8)
        | ((buf[pos+2] & 0xFF) << 16)
        | ((buf[pos+3] & 0xFF) << 24);
  }
  
  /**
   * The one-byte length case is inlined; a negative first byte means a continuation bit. The
   * length is checked against limit, not buf.length, so a nested message cannot run past its
   * enclosing one.
   */
  public static int readMessage(MessageParser parser, byte[] buf, int pos, int limit, Registers state) throws InvalidProtocolBufferException {
	  int len = buf[pos++];
	  if (len < 0) {
		  // readVarint32Tail masks its first argument itself, so the negative, sign-extended len
		  // works as that first byte.
		  pos = readVarint32Tail(len, buf, pos, state);
	      len = state.intValue;
	  }
	  // len < 0 catches a five-byte length of 2^31 or more. Writing the bound as limit - pos means
	  // pos + len is never formed before it is checked.
	  if (len < 0 || len > limit - pos) {
	      throw InvalidProtocolBufferException.truncatedMessage();
	  }
	  // Each call parses into a fresh instance, bounded to the range from pos to pos + len.
	  Object message = parser.newInstance();
      // parseInto receives the same state and may overwrite its fields, so objectValue is set only
      // after parsing and finish.
      parser.parseInto(message, buf, pos, pos + len, state);
      // finish runs after parsing and before the message is stored in state.
      parser.finish(message);
      state.objectValue = message;

      // Returns the end of the declared length, regardless of where parseInto stopped.
      return pos + len;
  }

  /**
   * Groups have no length prefix; the parser is given fieldNumber to find the end tag, and its
   * returned position is used. A parser that is not a MessageSchema fails the cast.
   */
  public static int readGroup(MessageParser parser, byte[] buf, int pos, int limit, int fieldNumber, Registers state) {
	  MessageSchema genParser = ((MessageSchema) parser);
      Object message = genParser.newInstance();
      pos = genParser.parseInto(message, buf, pos, limit, fieldNumber, state);
      genParser.finish(message);
      // As in readMessage, objectValue is set only after finish, because parseInto shares the same
      // state.
      state.objectValue = message;
      return pos;
  }
  
  /**
   * The caller has already consumed the first tag. Entries are read while the next tag equals
   * firstTag.
   */
  public static int readRepeatedVarint32(int firstTag, byte[] buf, int pos, int limit, ModifiableList<?> list, Registers state) {
	  // Any ModifiableList that is not an IntCounter fails here with ClassCastException.
	  IntCounter intlist = (IntCounter) list;
	  pos = readVarint32(buf, pos, state);
	  intlist.add(state.intValue);
	  while (true) {
	    // The loop stops at limit without reading a tag, so a run that ends exactly at limit
	    // returns limit.
	    if (pos >= limit) {
	      break;
	    }
	    // With firstTag 8 and bytes 08 01 08 02 10 03, after the first value the loop adds 2, then
	    // reads tag 16 into mark, stops and returns the position of byte 10.
	    int mark = readVarint32(buf, pos, state);
	    int tag = state.intValue;
	    if (firstTag == tag) {
	    	pos = readVarint32(buf, mark, state);
	        intlist.add(state.intValue);
	    } else {
	      // pos still points at the differing tag, so the caller reads it again.
	      break;
	    }
	  }
	  return pos;
  }
  
  /**
   * Packed run: one length, then varints back to back. A length of 0 adds nothing.
   */
  public static int readPackedVarint32(byte[] buf, int pos, ModifiableList<?> list, Registers state) throws InvalidProtocolBufferException {
    // The same IntCounter cast as readRepeatedVarint32.
    IntCounter intlist = (IntCounter) list;
    pos = readVarint32(buf, pos, state);
    int length = state.intValue;
    if (length < 0) {
      throw InvalidProtocolBufferException.negativeSize();
    }
    if (length > buf.length - pos) {
      throw InvalidProtocolBufferException.truncatedMessage();
    }
    int limit = pos + length;
    // For example, length 3 with bytes 01 AC 02 adds 1 and 300 and ends with pos equal to limit.
    while (pos < limit) {
    	pos = readVarint32(buf, pos, state);
        intlist.add(state.intValue);
    }
    // Catches a last varint that ran past the declared length.
    if (pos != limit) {
      throw InvalidProtocolBufferException.truncatedMessage();
    }
    return pos;
  }
  
  /**
   * Same loop as readRepeatedVarint32, with one length-prefixed message per entry.
   */
  public static int readRepeatedMessage(MessageParser<?> parser, int firstTag, byte[] buf, int pos, int limit, ModifiableList<?> list, Registers state) throws InvalidProtocolBufferException {
	  // The cast is unchecked, so an element of the wrong type is not caught here.
	  @SuppressWarnings("unchecked")
	  List<Object> msgList = (List<Object>) list;
	  // Every message in the run is bounded by the same outer limit.
	  pos = ArrayDecoders.readMessage(parser, buf, pos, limit, state);    
	  msgList.add(state.objectValue);
	
      // Decode additional instances of the same field.
	  while (true) {
	      if (pos >= limit) {
	        break;
	      }
	      int mark = ArrayDecoders.readVarint32(buf, pos, state);
	      int tag = state.intValue;
	      if (firstTag == tag) {
	    	  // Parsing resumes at mark, just past the matched tag.
	    	  pos = ArrayDecoders.readMessage(parser, buf, mark, limit, state);
	    	  msgList.add(state.objectValue);
	      } else {
	        break;
	      }
	  }
      return pos;
  }
  
  /**
   * Stores one field, whose tag the caller has already read, in unknownFields under the full tag,
   * and returns the position after the field's value.
   */
  public static int readUnknownField(
      int tag, byte[] buf, int pos, int limit, UnknownFieldSetLite unknownFields, Registers state)
      throws InvalidProtocolBufferException {
    // The top bits hold the field number and the low 3 bits hold the wire type; field number 0 is
    // rejected.
    if (tag >>> 3 == 0) {
      throw InvalidProtocolBufferException.invalidWireType();
    }
    // These are the standard wire types: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 start
    // group, 4 end group, 5 fixed 32-bit.
    switch (tag & 7) {
      case 0:
    	  // Varints are read as 64-bit, since the field's declared width is not known.
    	  pos = ArrayDecoders.readVarint64(buf, pos, state);
    	  unknownFields.addField(tag, state.longValue);
    	  return pos;
      case 5:
        unknownFields.addField(tag, ArrayDecoders.readFixed32(buf, pos));
        // The fixed readers leave pos where it was, so the width is added here.
        return pos + 4;
      case 1:
        unknownFields.addField(tag, ArrayDecoders.readFixed64(buf, pos));
        return pos + 8;
      case 2:
    	  pos = ArrayDecoders.readVarint32(buf, pos, state);
    	  int length = state.intValue;
    	  if (length < 0) {
    		  throw InvalidProtocolBufferException.negativeSize();
    	  }
          if (length > buf.length - pos) {
              throw InvalidProtocolBufferException.truncatedMessage();
          }
          if (length == 0) {
              unknownFields.addField(tag, ByteString.EMPTY);
          } else {
              unknownFields.addField(tag, ByteString.copyFrom(buf, pos, length));
          }
          return pos + length;
      // Start group: nested fields are collected until the matching end tag. For example, tag 19
      // (field 2, type 3) needs end tag 20.
      case 3: {
    	  UnknownFieldSetLite subUnknownFields = UnknownFieldSetLite.newInstance();
          // End-group tag with the same field number.
          int endnum = tag & ~7 | 4;
          // endnum always has low bits 4, so the starting value 0 never matches it; if the loop
          // reads no tag, the check below still fails.
          int endTag = 0;
          while (pos < limit) {
        	  pos = ArrayDecoders.readVarint32(buf, pos, state);
        	  endTag = state.intValue;
        	  if (endTag == endnum) {
        		  break;
        	  }
              // A nested start-group tag recurses and consumes its whole group, so a deeper end
              // tag does not close this one.
              pos = ArrayDecoders.readUnknownField(
                  endTag, buf, pos, limit, subUnknownFields, state);
          }
          // Thrown if input ran out before the end tag, or if the last field overshot limit.
          if (pos > limit || endTag != endnum) {
              throw InvalidProtocolBufferException.invalidEndTag();
          }
          // The nested set is stored under the start tag, not the end tag.
          unknownFields.addField(tag, subUnknownFields);
          return pos;
      }
      // An end-group tag outside a group is invalid.
      case 4:
      default:
        throw InvalidProtocolBufferException.invalidWireType();
    }
  }
  
  /**
   * Same wire-type rules as readUnknownField, but it only advances past the field and stores
   * nothing.
   */
  public static int skipField(int tag, byte[] buf, int pos, int limit, Registers state) throws InvalidProtocolBufferException {
	    if (tag >>> 3 == 0) {
	      throw InvalidProtocolBufferException.invalidWireType();
	    }
	    switch (tag & 7) {
	      case 0:
	    	// Decoding the varint is the only way to find where it ends.
	    	pos = readVarint64(buf, pos, state);
	        return pos;
	      case 5:
	        // The fixed widths are skipped without reading any bytes, so the result can pass
	        // buf.length; the group loop's pos > limit check catches that inside groups.
	        return pos + 4;
	      case 1:
	        return pos + 8;
	      case 2:
	    	pos = ArrayDecoders.readVarint32(buf, pos, state);
	    	int length = state.intValue;
	    	if (length < 0) {
	    	  throw InvalidProtocolBufferException.negativeSize();
	    	}
	    	if (length > buf.length - pos) {
	    	  throw InvalidProtocolBufferException.truncatedMessage();
	    	}
	    	return pos + length;
	      case 3:
	          // End-group tag with the same field number.
	          int endnum = tag & ~7 | 4;
	          // As in readUnknownField, starting at 0 guarantees a mismatch when no tag is read.
	          int endTag = 0;
	          while (pos < limit) {
	        	  pos = ArrayDecoders.readVarint32(buf, pos, state);
	        	  endTag = state.intValue;
	        	  if (endTag == endnum) {
	        		  break;
	        	  }
	        	  // Nested groups recurse, so their end tags are consumed at their own level.
	        	  pos = ArrayDecoders.skipField(endTag, buf, pos, limit, state);
	          }
	          if (pos > limit || endTag != endnum) {
	              throw InvalidProtocolBufferException.invalidEndTag();
	          }
	          return pos;
	      case 4:
	      default:
	        throw InvalidProtocolBufferException.invalidWireType();
	    }
	  }

}
