package app.util;

/**
 * Base64 decoder.
 */
public final class Base64Codec {
    /**
     * Indexed by char code; entries stay -1 for characters outside the alphabet, including '='.
     */
    public final static byte decodeTable[] = new byte[128];

    public final static char encodeTable[] = new char[64];

    //该函数初始化字符集
    static {
        for (int i = 0; i < 128; i++)
            decodeTable[i] = -1;

        for (int i = 'Z'; i >= 'A'; i--)
            decodeTable[i] = (byte) (i - 'A');

        for (int i = 'z'; i >= 'a'; i--)
            decodeTable[i] = (byte) (i - 'a' + 26);

        for (int i = '9'; i >= '0'; i--)
            decodeTable[i] = (byte) (i - '0' + 52);

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // Encoding order: 0-25 'A'-'Z', 26-51 'a'-'z', 52-61 '0'-'9', 62 '+', 63 '/'.
        for (int i = 0; i <= 25; i++)
            encodeTable[i] = (char) ('A' + i);

        for (int i = 0, j = 26; i + j <= 51; i++)
            encodeTable[i + j] = (char) ('a' + i);

        for (int i = 0, j = 52; i + j <= 61; i++)
            encodeTable[i + j] = (char) ('0' + i);

        encodeTable[62] = '+';

        encodeTable[63] = '/';
    }


    /**
     * Decode Base64 string to a byte array.
     */
    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        }

        // If the string has leading and trailing quotes, remove them
        if (s.startsWith("\"")) {
            // Only the leading quote is checked; the last character is removed whatever it is.
            s = s.substring(1, s.length());
            s = s.substring(0, s.length() - 1);
        }

        // Whitespace is compacted in place in the char array, so only the counted prefix is
        // decoded.
        return decode(s.toCharArray());
    }


    /**
     * Decodes the provided characters as an array of bytes, returning null
     * if they are not valid Base64.
     *
     * @param base64Data the characters to decode
     */
    private static byte[] decode(char[] base64Data) {
        // Remove whitespace
        int validCharCount = removeWhitespace(base64Data);

        // Check number of valid characters mod 4, must be 0
        if ((validCharCount % 4) != 0) {
            // A count that is not a multiple of 4 after whitespace removal gives null, not an
            // exception.
            return null;
        }

        int encodedBlockCount = validCharCount / 4;
        byte[] decodedByteArray = new byte[encodedBlockCount * 3];


        if (encodedBlockCount == 0) {
            // Empty or whitespace-only input decodes to an empty array.
            return new byte[0];
        }

        // Iterate over all but the last block
        int encodedIndex = 0;
        int decodedIndex = 0;
        // Every block but the last must be four alphabet characters; '=' there returns null.
        for (int blockIndex = 0; blockIndex < encodedBlockCount - 1; blockIndex++) {
            // Read the next block of data
            final char a0 = base64Data[encodedIndex++];
            final char a1 = base64Data[encodedIndex++];
            final char a2 = base64Data[encodedIndex++];
            final char a3 = base64Data[encodedIndex++];
            if (!isValidChar(a0) ||
                    !isValidChar(a1) ||
                    !isValidChar(a2) ||
                    !isValidChar(a3)) {
                return null;
            }


            // Translate
            final byte b0 = decodeTable[a0];
            final byte b1 = decodeTable[a1];
            final byte b2 = decodeTable[a2];
            final byte b3 = decodeTable[a3];

            // Write the block of data
            decodedByteArray[decodedIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
            // Four six-bit values (0-63) pack into three bytes; values never carry a sign bit, and
            // the casts drop bits above eight.
            decodedByteArray[decodedIndex++] = (byte) (((b1 & 0x0F) << 4) | ((b2 >> 2) & 0x0F));
            decodedByteArray[decodedIndex++] = (byte) ((b2 << 6) | b3);
        }

        // Check that the first two characters of the last block are valid,
        // the last two may be fill characters
        final char a0 = base64Data[encodedIndex++];
        final char a1 = base64Data[encodedIndex++];
        if (!isValidChar(a0) || !isValidChar(a1)) {
            return null;
        }

        // Translate
        final byte b0 = decodeTable[a0];
        final byte b1 = decodeTable[a1];

        // The last two characters can be either fully specified, contain one =, or two as fill
        final char a2 = base64Data[encodedIndex++];
        final char a3 = base64Data[encodedIndex++];
        if (isValidChar(a2) && isValidChar(a3)) {
            // The last block has no fill bytes, three will be output
            final byte b2 = decodeTable[a2];
            final byte b3 = decodeTable[a3];

            // Write the block of data
            decodedByteArray[decodedIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
            decodedByteArray[decodedIndex++] = (byte) (((b1 & 0x0F) << 4) | ((b2 >> 2) & 0x0F));
            decodedByteArray[decodedIndex++] = (byte) (b3 | (b2 << 6));

            return decodedByteArray;

        } else if (isPadding(a2) && isPadding(a3)) {
            // The last block is two fill bytes, one will be output
            // Check last four bits are zero
            if ((b1 & 0xF) != 0) {
                //如果最后中间4位不都是零
                return null;
            }

            // Two '=' give one byte after the full earlier blocks. For example, "TQ==" is 19,16,
            // giving (19<<2)|(16>>4) = 77, and the low four bits of 16 must be zero.
            byte[] resultByteArray = new byte[(encodedBlockCount - 1) * 3 + 1];
            System.arraycopy(decodedByteArray, 0, resultByteArray, 0, (encodedBlockCount - 1) * 3);

            // Write the block of data
            resultByteArray[decodedIndex] = (byte) ((b0 << 2) | (b1 >> 4));
            return resultByteArray;

        } else if (!isPadding(a2) && isPadding(a3)) {
            // The last block is one fill byte, two will be output
            // Translate
            final byte b2 = decodeTable[a2];

            // Check last two bits are zero
            if ((b2 & 3) != 0) {
                //如果最后两位不都是零
                return null;
            }

            // One '=' gives two bytes. For example, "TWE=" is 19,22,4, giving 77 and (6<<4)|1 =
            // 97, and 4&3 must be zero.
            byte[] resultByteArray = new byte[(encodedBlockCount - 1) * 3 + 2];
            System.arraycopy(decodedByteArray, 0, resultByteArray, 0, (encodedBlockCount - 1) * 3);

            // Write the block of two bytes
            resultByteArray[decodedIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
            resultByteArray[decodedIndex]   = (byte) (((b1 & 0x0F) << 4) | ((b2 >> 2) & 0x0F));
            return resultByteArray;
        }
        // Any other ending, such as '=' followed by a letter, returns null.
        return null;
    }

    /**
     * Checks that the given character is in the Base64 decode table.
     */
    public static boolean isValidChar(char chr) {
        // Keeps the index inside the 128-entry table.
        if (chr >= 128) {
            return false;
        }

        byte bt = decodeTable[chr];
        if (bt == -1) {
            return false;
        }

        return true;
    }


    /**
     * Removes whitespace characters from the given array of characters.
     *
     * @return the number of non-whitespace characters in the array
     */
    public static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        // Index into current place in data
        // Last non-whitespace character
        int index = 0;
        int lastValidChar = 0;
        int dataLength = data.length;

        // Walk through the array pulling out non-whitespace characters
        while (index < dataLength) {
            char dataByte = data[index];
            if (!isWhitespace(dataByte)) {
                // Writes each kept char back toward the front; chars past the returned count are
                // left stale.
                data[lastValidChar++] = dataByte;
            }
            index++;
        }

        return lastValidChar;
    }

    /**
     * Return whether or not the character is a padding character.
     */
    public static boolean isPadding(char chr) {
        return chr == '=';
    }

    /**
     * Return whether or not the character is a whitespace character.
     */
    public static boolean isWhitespace(char chr) {
        // Only space, CR, LF and tab are skipped; anything else must pass isValidChar.
        return chr == ' ' || chr == '\r' || chr == '\n' || chr == '\t';
    }
}
