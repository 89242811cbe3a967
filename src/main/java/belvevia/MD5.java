/*
 * Computes a 16-byte MD5 digest as a MessageDigest engine. engineUpdate packs each input byte into
 * a 16-word block and calls transform whenever 64 bytes have been taken in; transform mixes that
 * block into the four state words through four rounds of sixteen steps. engineDigest pads the
 * stream, appends the bit length, runs the last transform, turns the state into bytes and then
 * resets, so one instance can hash message after message. All running state lives in
 * unsynchronized instance fields shared by every call.
 */
package belvevia;

import java.security.MessageDigest;

public class  MD5 extends MessageDigest implements Cloneable
{
  /**
   * Running chaining values; engineReset loads their fixed starting values and transform adds each
   * block's result into them.
   */
  private       int             stateA, stateB, stateC, stateD;
  /**
   * Current 64-byte block as 16 words with each byte packed most significant first; transform
   * byte-swaps a copy before using it.
   */
  private final int[]           block = new int[16];
  /**
   * Total bytes taken in; modulo 64 it is the write position in block, and times 8 it is the
   * message length in bits.
   */
  private       long            byteCount;


  public MD5()
  { super("MD5");  
    engineReset();
  }  

  /**
   * Returns an independent copy carrying the partial block and counts, so a digest of the prefix
   * can be taken while this instance keeps hashing.
   */
  public Object clone()
  { return new MD5(this); }

  private MD5(MD5 toClone)
  {
    // Runs the public constructor first so the superclass is set up with the algorithm name before
    // the fields are overwritten with the source's values.
    this();
    byteCount = toClone.byteCount;
    stateA    = toClone.stateA;
    stateB    = toClone.stateB;
    stateC    = toClone.stateC;
    stateD    = toClone.stateD;
    // The block array is copied, not shared, since each instance keeps writing into its own.
    System.arraycopy(toClone.block, 0, this.block, 0, 16);
  }  

  public int engineGetDigestLength() { return 16; }


  public void engineReset()
  { // reset all.
    this.byteCount = 0;
    this.stateA = 0x67452301;
    this.stateB = 0xefcdab89;
    this.stateC = 0x98badcfe;
    this.stateD = 0x10325476;
    for (int i=0;  i<16;  i++) block[i] = 0;
  }


  public void engineUpdate(byte block)
  { 
	// Position within the current block; e.g. byteCount 69 gives len 5, so word 1 and shift
	// (3-1)*8 = 16, and the byte lands in bits 16-23.
	int len = (int) (byteCount % 64);
    int shift = ((3 - len % 4) * 8);
    // The slot is cleared first because block still holds the previous block's bytes after
    // transform.
    this.block[len/4] &= ~(0xff << shift);
    this.block[len/4] |= (block & 0xff) << shift;
    // Incremented before the check, so transform runs exactly when the 64th byte of a block has
    // been written.
    if (++byteCount % 64 == 0) this.transform();
  }


  public void engineUpdate(byte[] data, int offset, int length)
  {
    // Negative lengths are rejected up front; an offset or end outside the array fails at the
    // first bad index, after the earlier bytes have already been hashed.
    if (length < 0)  throw new ArrayIndexOutOfBoundsException();
    final int end = offset + length;
    while (offset < end)  engineUpdate(data[offset++]);
  }


  public byte[] engineDigest()
  {
    byte[] result;
    // The length is captured before padding, because the padding calls below also advance
    // byteCount.
    final long bitcount = byteCount * 8;

    // Example: after 3 bytes the 0x80 takes position 3 and 52 zero bytes bring it to 56; after 60
    // bytes the padding passes 64, which triggers one transform, and continues 56 more bytes into
    // a fresh block.
    engineUpdate((byte) 0x80);  // append the terminating padding bit
    /*
     * Pad with zeroes until the last block holds exactly 56 bytes
     */
    while (((int) (byteCount % 64)) != 56) engineUpdate((byte) 0);

    // Put bit count into the last two words
    block[14] = swapBytes((int)       (~0L & bitcount));
    // The high 32 bits of the bit count go in word 15 after the low bits in word 14; both are
    // pre-swapped so that transform's own swap leaves them as plain integers.
    block[15] = swapBytes((int) (~0L & (bitcount>>>32)));

    // The 8 length bytes were written straight into block rather than through engineUpdate, so the
    // count is advanced by hand to complete the block.
    byteCount += 8;
    transform();

    // Swapping each word and then writing it high byte first emits its bytes lowest first; e.g.
    // stateA 0x11223344 becomes bytes 44 33 22 11.
    stateA    = swapBytes(stateA);
    stateB    = swapBytes(stateB);
    stateC    = swapBytes(stateC);
    stateD    = swapBytes(stateD);
    result = new byte[]{
      (byte) (stateA >>> 24), (byte) (stateA >>> 16), 
      (byte) (stateA >>>  8), (byte)  stateA,
      (byte) (stateB >>> 24), (byte) (stateB >>> 16), 
      (byte) (stateB >>>  8), (byte)  stateB,
      (byte) (stateC >>> 24), (byte) (stateC >>> 16), 
      (byte) (stateC >>>  8), (byte)  stateC,
      (byte) (stateD >>> 24), (byte) (stateD >>> 16),
      (byte) (stateD >>>  8), (byte)  stateD };
    // Reset after building the result so the next update starts a new message.
    engineReset();
    return result;
  }

  /**
   * f takes bits of Y where X is 1 and of Z where X is 0; g makes the same choice by Z between X
   * and Y; h is bitwise parity; i combines Y with X or the complement of Z.
   */
  private int f(int X, int Y, int Z) { return (X&Y) | ((~X)&Z); }
  private int g(int X, int Y, int Z) { return (X&Z) | (Y&(~Z)); }
  private int h(int X, int Y, int Z) { return (X^Y) ^ Z; }
  private int i(int X, int Y, int Z) { return Y ^ (X|~Z); }

  /**
   * Works for shifts 1 to 31; the steps here use shifts from 4 to 23.
   */
  private int rotateLeft(int num, int bits)
  { return (num<<bits) | (num>>>(32-bits)); }


  /**
   * Each step adds the round function of the other three words, one message word and a constant to
   * a, rotates by s, then adds b; the four step methods differ only in the function used.
   */
  private int step1(int a, int b, int c, int d, int x, int s, int ac)
  {
    final int temp = a + f(b, c, d) + x + ac;
    return b + rotateLeft(temp, s);
  }

  private int step2(int a, int b, int c, int d, int x, int s, int ac)
  {
    final int temp = a + g(b, c, d) + x + ac;
    return b + rotateLeft(temp, s);
  }

  private int step3(int a, int b, int c, int d, int x, int s, int ac)
  {
    final int temp = a + h(b, c, d) + x + ac;
    return b + rotateLeft(temp, s);
  }

  private int step4(int a, int b, int c, int d, int x, int s, int ac)
  {
    final int temp= a + i(b, c, d) + x + ac;
    return b + rotateLeft(temp, s);
  }

  /**
   * Reverses byte order, e.g. 0x11223344 becomes 0x44332211.
   */
  private int swapBytes(int i)
  { return ((0xff & i) << 24) | ((i & 0xff00) << 8) | 
	                           ((i >>> 8) & 0xff00) | (i >>> 24);
  }

  private void transform()
  {
    // A swapped local copy is used so the field keeps its packed layout; this local shadows the
    // field for the rest of the method.
    final int[] block=new int[16];
    for (int i=0; i<16; i++) block[i]=swapBytes(this.block[i]);

    // Start-of-block state is saved so it can be added back after the four rounds.
    final int AA=stateA, BB=stateB, CC=stateC, DD=stateD;

    /* Round 1 */
    stateA = step1(stateA, stateB, stateC, stateD, block[ 0],  7, 0xd76aa478);
    // Each step updates the next word in the order A, D, C, B, passing the other three in rotated
    // order.
    stateD = step1(stateD, stateA, stateB, stateC, block[ 1], 12, 0xe8c7b756);
    stateC = step1(stateC, stateD, stateA, stateB, block[ 2], 17, 0x242070db);
    stateB = step1(stateB, stateC, stateD, stateA, block[ 3], 22, 0xc1bdceee);
    stateA = step1(stateA, stateB, stateC, stateD, block[ 4],  7, 0xf57c0faf);
    stateD = step1(stateD, stateA, stateB, stateC, block[ 5], 12, 0x4787c62a);
    stateC = step1(stateC, stateD, stateA, stateB, block[ 6], 17, 0xa8304613);
    stateB = step1(stateB, stateC, stateD, stateA, block[ 7], 22, 0xfd469501);
    stateA = step1(stateA, stateB, stateC, stateD, block[ 8],  7, 0x698098d8);
    stateD = step1(stateD, stateA, stateB, stateC, block[ 9], 12, 0x8b44f7af);
    stateC = step1(stateC, stateD, stateA, stateB, block[10], 17, 0xffff5bb1);
    stateB = step1(stateB, stateC, stateD, stateA, block[11], 22, 0x895cd7be);
    stateA = step1(stateA, stateB, stateC, stateD, block[12],  7, 0x6b901122);
    stateD = step1(stateD, stateA, stateB, stateC, block[13], 12, 0xfd987193);
    stateC = step1(stateC, stateD, stateA, stateB, block[14], 17, 0xa679438e);
    stateB = step1(stateB, stateC, stateD, stateA, block[15], 22, 0x49b40821);

    /* Round 2 */
    stateA = step2(stateA, stateB, stateC, stateD, block[ 1],  5, 0xf61e2562);
    // Round 2 uses g and reads message words starting at 1 and stepping by 5 modulo 16.
    stateD = step2(stateD, stateA, stateB, stateC, block[ 6],  9, 0xc040b340);
    stateC = step2(stateC, stateD, stateA, stateB, block[11], 14, 0x265e5a51);
    stateB = step2(stateB, stateC, stateD, stateA, block[ 0], 20, 0xe9b6c7aa);
    stateA = step2(stateA, stateB, stateC, stateD, block[ 5],  5, 0xd62f105d);
    stateD = step2(stateD, stateA, stateB, stateC, block[10],  9, 0x02441453);
    stateC = step2(stateC, stateD, stateA, stateB, block[15], 14, 0xd8a1e681);
    stateB = step2(stateB, stateC, stateD, stateA, block[ 4], 20, 0xe7d3fbc8);
    stateA = step2(stateA, stateB, stateC, stateD, block[ 9],  5, 0x21e1cde6);
    stateD = step2(stateD, stateA, stateB, stateC, block[14],  9, 0xc33707d6);
    stateC = step2(stateC, stateD, stateA, stateB, block[ 3], 14, 0xf4d50d87);
    stateB = step2(stateB, stateC, stateD, stateA, block[ 8], 20, 0x455a14ed);
    stateA = step2(stateA, stateB, stateC, stateD, block[13],  5, 0xa9e3e905);
    stateD = step2(stateD, stateA, stateB, stateC, block[ 2],  9, 0xfcefa3f8);
    stateC = step2(stateC, stateD, stateA, stateB, block[ 7], 14, 0x676f02d9);
    stateB = step2(stateB, stateC, stateD, stateA, block[12], 20, 0x8d2a4c8a);

    /* Round 3 */
    stateA = step3(stateA, stateB, stateC, stateD, block[ 5],  4, 0xfffa3942);
    // Round 3 uses h and reads message words starting at 5 and stepping by 3 modulo 16.
    stateD = step3(stateD, stateA, stateB, stateC, block[ 8], 11, 0x8771f681);
    stateC = step3(stateC, stateD, stateA, stateB, block[11], 16, 0x6d9d6122);
    stateB = step3(stateB, stateC, stateD, stateA, block[14], 23, 0xfde5380c);
    stateA = step3(stateA, stateB, stateC, stateD, block[ 1],  4, 0xa4beea44);
    stateD = step3(stateD, stateA, stateB, stateC, block[ 4], 11, 0x4bdecfa9);
    stateC = step3(stateC, stateD, stateA, stateB, block[ 7], 16, 0xf6bb4b60);
    stateB = step3(stateB, stateC, stateD, stateA, block[10], 23, 0xbebfbc70);
    stateA = step3(stateA, stateB, stateC, stateD, block[13],  4, 0x289b7ec6);
    stateD = step3(stateD, stateA, stateB, stateC, block[ 0], 11, 0xeaa127fa);
    stateC = step3(stateC, stateD, stateA, stateB, block[ 3], 16, 0xd4ef3085);
    stateB = step3(stateB, stateC, stateD, stateA, block[ 6], 23, 0x04881d05);
    stateA = step3(stateA, stateB, stateC, stateD, block[ 9],  4, 0xd9d4d039);
    stateD = step3(stateD, stateA, stateB, stateC, block[12], 11, 0xe6db99e5);
    stateC = step3(stateC, stateD, stateA, stateB, block[15], 16, 0x1fa27cf8);
    stateB = step3(stateB, stateC, stateD, stateA, block[ 2], 23, 0xc4ac5665);

    /* Round 4 */
    stateA = step4(stateA, stateB, stateC, stateD, block[ 0],  6, 0xf4292244);
    // Round 4 uses i and reads message words starting at 0 and stepping by 7 modulo 16.
    stateD = step4(stateD, stateA, stateB, stateC, block[ 7], 10, 0x432aff97);
    stateC = step4(stateC, stateD, stateA, stateB, block[14], 15, 0xab9423a7);
    stateB = step4(stateB, stateC, stateD, stateA, block[ 5], 21, 0xfc93a039);
    stateA = step4(stateA, stateB, stateC, stateD, block[12],  6, 0x655b59c3);
    stateD = step4(stateD, stateA, stateB, stateC, block[ 3], 10, 0x8f0ccc92);
    stateC = step4(stateC, stateD, stateA, stateB, block[10], 15, 0xffeff47d);
    stateB = step4(stateB, stateC, stateD, stateA, block[ 1], 21, 0x85845dd1);
    stateA = step4(stateA, stateB, stateC, stateD, block[ 8],  6, 0x6fa87e4f);
    stateD = step4(stateD, stateA, stateB, stateC, block[15], 10, 0xfe2ce6e0);
    stateC = step4(stateC, stateD, stateA, stateB, block[ 6], 15, 0xa3014314);
    stateB = step4(stateB, stateC, stateD, stateA, block[13], 21, 0x4e0811a1);
    stateA = step4(stateA, stateB, stateC, stateD, block[ 4],  6, 0xf7537e82);
    stateD = step4(stateD, stateA, stateB, stateC, block[11], 10, 0xbd3af235);
    stateC = step4(stateC, stateD, stateA, stateB, block[ 2], 15, 0x2ad7d2bb);
    stateB = step4(stateB, stateC, stateD, stateA, block[ 9], 21, 0xeb86d391);
    // Adding the saved values carries this block's result into the chaining state; int overflow
    // simply wraps.
    stateA += AA;  stateB += BB;  stateC += CC;  stateD += DD;
  }
}
