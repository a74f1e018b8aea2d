/*
 * Holds two kinds of compile-time constants. The INDEX_ ints are small non-negative positions from
 * 0 to 61. The STYLEABLE_ int arrays hold large ids in two bands, one near 16.8 million and one
 * just above 2.13 billion. Every value is a literal, so the scalar constants are inlined into each
 * class that reads them, while the arrays are built once during class initialization and then
 * shared by reference. A caller that reads position INDEX_x of some STYLEABLE_y array must choose
 * an index below that array's length, and changing a scalar here requires recompiling every class
 * that reads it, because inlined copies do not update.
 */
package app.resources;

/**
 * Declared final, with only static members, so callers read fields through the class name and no
 * per-instance state exists.
 */
public final class ResourceIds {
    /**
     * Scalar values repeat freely: INDEX_A is 5, the same as INDEX_K and INDEX_LC_a0. A value
     * therefore can't be mapped back to one constant name, and a switch using two of these with
     * the same value as case labels fails to compile.
     */
    public static final int INDEX_A = 5;
    public static final int INDEX_A0 = 31;
    /**
     * The uppercase 1-suffixed values climb by one per letter, from 1 here to 16 at INDEX_P1.
     * INDEX_A2 on the next line is also 1, so equal numbers in different series do not mark the
     * same slot.
     */
    public static final int INDEX_A1 = 1;
    public static final int INDEX_A2 = 1;
    /**
     * Uppercase 4-suffixed values run one per letter from 8 here to 33 at INDEX_Z4, so INDEX_M4 is
     * 8 + 12 = 20.
     */
    public static final int INDEX_A4 = 8;
    public static final int INDEX_B = 6;
    public static final int INDEX_B0 = 32;
    public static final int INDEX_B1 = 2;
    public static final int INDEX_B4 = 9;
    /**
     * 0 is the first position, valid for any non-empty array but an ArrayIndexOutOfBoundsException
     * against the empty STYLEABLE_LC_d.
     */
    public static final int INDEX_B5 = 0;
    public static final int INDEX_C0 = 33;
    public static final int INDEX_C1 = 3;
    public static final int INDEX_C2 = 0;
    /**
     * Uppercase 3-suffixed values climb by one per letter from 0 here to 23 at INDEX_Z3, so in
     * this run a value equals the letter's distance from C; for example, INDEX_H3 is 5.
     */
    public static final int INDEX_C3 = 0;
    public static final int INDEX_C4 = 10;
    public static final int INDEX_C5 = 1;
    public static final int INDEX_D0 = 34;
    public static final int INDEX_D1 = 4;
    public static final int INDEX_D2 = 1;
    public static final int INDEX_D3 = 1;
    public static final int INDEX_D4 = 11;
    public static final int INDEX_D5 = 2;
    public static final int INDEX_E0 = 35;
    public static final int INDEX_E1 = 5;
    public static final int INDEX_E3 = 2;
    public static final int INDEX_E4 = 12;
    public static final int INDEX_F = 0;
    public static final int INDEX_F0 = 36;
    public static final int INDEX_F1 = 6;
    public static final int INDEX_F2 = 0;
    public static final int INDEX_F3 = 3;
    public static final int INDEX_F4 = 13;
    public static final int INDEX_G = 1;
    /**
     * The uppercase 0-suffixed run jumps from 36 at INDEX_F0 to 38 here, and no constant holds 37,
     * so a neighbour can't be derived by adding one to an existing constant.
     */
    public static final int INDEX_G0 = 38;
    public static final int INDEX_G1 = 7;
    public static final int INDEX_G2 = 1;
    public static final int INDEX_G3 = 4;
    public static final int INDEX_G4 = 14;
    public static final int INDEX_H = 2;
    public static final int INDEX_H0 = 39;
    public static final int INDEX_H1 = 8;
    public static final int INDEX_H3 = 5;
    public static final int INDEX_H4 = 15;
    public static final int INDEX_I = 3;
    public static final int INDEX_I0 = 40;
    public static final int INDEX_I1 = 9;
    public static final int INDEX_I2 = 0;
    public static final int INDEX_I3 = 6;
    public static final int INDEX_I4 = 16;
    public static final int INDEX_J = 4;
    public static final int INDEX_J1 = 10;
    public static final int INDEX_J2 = 1;
    public static final int INDEX_J3 = 7;
    public static final int INDEX_J4 = 17;
    public static final int INDEX_K = 5;
    /**
     * INDEX_K0 through INDEX_Q0 run from 0 to 6, one per letter, while INDEX_LC_a0 through
     * INDEX_LC_z0 run from 5 to 30. Both 5 and 6 therefore appear twice among the 0-suffixed
     * constants (INDEX_P0 and INDEX_LC_a0 are both 5).
     */
    public static final int INDEX_K0 = 0;
    public static final int INDEX_K1 = 11;
    public static final int INDEX_K2 = 2;
    public static final int INDEX_K3 = 8;
    public static final int INDEX_K4 = 18;
    public static final int INDEX_L = 6;
    public static final int INDEX_L0 = 1;
    public static final int INDEX_L1 = 12;
    public static final int INDEX_L3 = 9;
    public static final int INDEX_L4 = 19;
    public static final int INDEX_M = 7;
    public static final int INDEX_M0 = 2;
    public static final int INDEX_M1 = 13;
    public static final int INDEX_M3 = 10;
    public static final int INDEX_M4 = 20;
    public static final int INDEX_N = 8;
    public static final int INDEX_N0 = 3;
    public static final int INDEX_N1 = 14;
    public static final int INDEX_N3 = 11;
    public static final int INDEX_N4 = 21;
    public static final int INDEX_O = 9;
    public static final int INDEX_O0 = 4;
    public static final int INDEX_O1 = 15;
    public static final int INDEX_O3 = 12;
    public static final int INDEX_O4 = 22;
    public static final int INDEX_P = 10;
    public static final int INDEX_P0 = 5;
    public static final int INDEX_P1 = 16;
    public static final int INDEX_P3 = 13;
    public static final int INDEX_P4 = 23;
    public static final int INDEX_Q = 11;
    public static final int INDEX_Q0 = 6;
    /**
     * INDEX_Q1 is 19 although INDEX_P1 is 16, so the 1-suffixed run skips 17 and 18; look a value
     * up by name rather than computing it from its letter.
     */
    public static final int INDEX_Q1 = 19;
    public static final int INDEX_Q3 = 14;
    public static final int INDEX_Q4 = 24;
    public static final int INDEX_R1 = 20;
    public static final int INDEX_R3 = 15;
    public static final int INDEX_R4 = 25;
    public static final int INDEX_S3 = 16;
    public static final int INDEX_S4 = 26;
    /**
     * INDEX_T restarts the unsuffixed series at 3, below INDEX_Q at 11, so letter order says
     * nothing about value order among these constants.
     */
    public static final int INDEX_T = 3;
    public static final int INDEX_T3 = 17;
    public static final int INDEX_T4 = 27;
    public static final int INDEX_U1 = 1;
    public static final int INDEX_U3 = 18;
    public static final int INDEX_U4 = 28;
    public static final int INDEX_V = 0;
    public static final int INDEX_V1 = 2;
    public static final int INDEX_V3 = 19;
    public static final int INDEX_V4 = 29;
    public static final int INDEX_W = 1;
    public static final int INDEX_W1 = 3;
    public static final int INDEX_W2 = 0;
    public static final int INDEX_W3 = 20;
    public static final int INDEX_W4 = 30;
    public static final int INDEX_X = 2;
    public static final int INDEX_X1 = 4;
    public static final int INDEX_X3 = 21;
    public static final int INDEX_X4 = 31;
    public static final int INDEX_Y = 3;
    public static final int INDEX_Y1 = 5;
    public static final int INDEX_Y3 = 22;
    public static final int INDEX_Y4 = 32;
    public static final int INDEX_Z = 4;
    public static final int INDEX_Z1 = 6;
    public static final int INDEX_Z2 = 0;
    public static final int INDEX_Z3 = 23;
    public static final int INDEX_Z4 = 33;
    /**
     * Lowercase 0-suffixed values begin here at 5 and rise by one per letter to 30 at INDEX_LC_z0;
     * INDEX_A0 then picks up at 31.
     */
    public static final int INDEX_LC_a0 = 5;
    public static final int INDEX_LC_a1 = 0;
    public static final int INDEX_LC_a2 = 7;
    public static final int INDEX_LC_a3 = 1;
    public static final int INDEX_LC_a4 = 24;
    public static final int INDEX_LC_a5 = 34;
    public static final int INDEX_LC_b0 = 6;
    public static final int INDEX_LC_b1 = 1;
    public static final int INDEX_LC_b2 = 8;
    public static final int INDEX_LC_b3 = 2;
    public static final int INDEX_LC_b5 = 35;
    public static final int INDEX_LC_c0 = 7;
    public static final int INDEX_LC_c3 = 3;
    public static final int INDEX_LC_c4 = 0;
    public static final int INDEX_LC_c5 = 36;
    public static final int INDEX_LC_d0 = 8;
    public static final int INDEX_LC_d2 = 0;
    public static final int INDEX_LC_d3 = 4;
    public static final int INDEX_LC_d4 = 1;
    public static final int INDEX_LC_d5 = 37;
    public static final int INDEX_LC_e0 = 9;
    public static final int INDEX_LC_e1 = 0;
    public static final int INDEX_LC_e2 = 1;
    public static final int INDEX_LC_e3 = 5;
    public static final int INDEX_LC_e4 = 2;
    public static final int INDEX_LC_e5 = 38;
    public static final int INDEX_LC_f0 = 10;
    public static final int INDEX_LC_f2 = 2;
    public static final int INDEX_LC_f3 = 6;
    public static final int INDEX_LC_f4 = 3;
    public static final int INDEX_LC_f5 = 39;
    public static final int INDEX_LC_g0 = 11;
    public static final int INDEX_LC_g1 = 0;
    public static final int INDEX_LC_g2 = 3;
    public static final int INDEX_LC_g3 = 7;
    public static final int INDEX_LC_g4 = 4;
    public static final int INDEX_LC_g5 = 40;
    public static final int INDEX_LC_h0 = 12;
    public static final int INDEX_LC_h1 = 1;
    public static final int INDEX_LC_h2 = 4;
    public static final int INDEX_LC_h3 = 8;
    public static final int INDEX_LC_h4 = 5;
    public static final int INDEX_LC_h5 = 41;
    public static final int INDEX_LC_i0 = 13;
    public static final int INDEX_LC_i2 = 5;
    public static final int INDEX_LC_i3 = 9;
    public static final int INDEX_LC_i4 = 6;
    public static final int INDEX_LC_i5 = 42;
    public static final int INDEX_LC_j0 = 14;
    public static final int INDEX_LC_j2 = 6;
    public static final int INDEX_LC_j4 = 7;
    public static final int INDEX_LC_j5 = 43;
    public static final int INDEX_LC_k0 = 15;
    public static final int INDEX_LC_k2 = 7;
    public static final int INDEX_LC_k4 = 8;
    public static final int INDEX_LC_k5 = 44;
    public static final int INDEX_LC_l0 = 16;
    public static final int INDEX_LC_l1 = 0;
    public static final int INDEX_LC_l2 = 8;
    public static final int INDEX_LC_l4 = 9;
    public static final int INDEX_LC_l5 = 45;
    public static final int INDEX_LC_m0 = 17;
    public static final int INDEX_LC_m1 = 1;
    public static final int INDEX_LC_m2 = 9;
    public static final int INDEX_LC_m4 = 10;
    public static final int INDEX_LC_m5 = 46;
    /**
     * INDEX_LC_n and INDEX_LC_o form a short run starting at 0, and INDEX_LC_v to INDEX_LC_z form
     * another from 0 to 4, so the same small values recur across unrelated names.
     */
    public static final int INDEX_LC_n = 0;
    public static final int INDEX_LC_n0 = 18;
    public static final int INDEX_LC_n1 = 2;
    public static final int INDEX_LC_n3 = 0;
    /**
     * After INDEX_LC_m4 at 10, INDEX_LC_n4 is 12 and INDEX_LC_o4 is 14, so no lowercase 4-suffixed
     * constant holds 11 or 13, while INDEX_LC_q4 and INDEX_LC_s4 restart at 0.
     */
    public static final int INDEX_LC_n4 = 12;
    public static final int INDEX_LC_n5 = 47;
    public static final int INDEX_LC_o = 1;
    public static final int INDEX_LC_o0 = 19;
    public static final int INDEX_LC_o2 = 0;
    public static final int INDEX_LC_o3 = 1;
    public static final int INDEX_LC_o4 = 14;
    public static final int INDEX_LC_o5 = 48;
    public static final int INDEX_LC_p0 = 20;
    public static final int INDEX_LC_p2 = 1;
    public static final int INDEX_LC_p3 = 2;
    public static final int INDEX_LC_p5 = 49;
    public static final int INDEX_LC_q0 = 21;
    public static final int INDEX_LC_q2 = 2;
    public static final int INDEX_LC_q3 = 3;
    public static final int INDEX_LC_q4 = 0;
    public static final int INDEX_LC_q5 = 50;
    public static final int INDEX_LC_r0 = 22;
    public static final int INDEX_LC_r2 = 3;
    public static final int INDEX_LC_r3 = 4;
    public static final int INDEX_LC_r5 = 51;
    public static final int INDEX_LC_s0 = 23;
    public static final int INDEX_LC_s2 = 4;
    public static final int INDEX_LC_s3 = 5;
    public static final int INDEX_LC_s4 = 0;
    /**
     * INDEX_LC_r5 is 51 and INDEX_LC_s5 jumps to 54, so no 5-suffixed constant holds 52 or 53; the
     * run then climbs by one to 61 at INDEX_LC_z5.
     */
    public static final int INDEX_LC_s5 = 54;
    public static final int INDEX_LC_t0 = 24;
    public static final int INDEX_LC_t2 = 8;
    public static final int INDEX_LC_t3 = 6;
    public static final int INDEX_LC_t4 = 1;
    public static final int INDEX_LC_t5 = 55;
    public static final int INDEX_LC_u0 = 25;
    public static final int INDEX_LC_u2 = 9;
    public static final int INDEX_LC_u3 = 7;
    public static final int INDEX_LC_u4 = 2;
    public static final int INDEX_LC_u5 = 56;
    public static final int INDEX_LC_v = 0;
    public static final int INDEX_LC_v0 = 26;
    public static final int INDEX_LC_v4 = 3;
    public static final int INDEX_LC_v5 = 57;
    public static final int INDEX_LC_w = 1;
    public static final int INDEX_LC_w0 = 27;
    public static final int INDEX_LC_w2 = 0;
    public static final int INDEX_LC_w4 = 4;
    public static final int INDEX_LC_w5 = 58;
    public static final int INDEX_LC_x = 2;
    public static final int INDEX_LC_x0 = 28;
    public static final int INDEX_LC_x1 = 0;
    public static final int INDEX_LC_x2 = 1;
    public static final int INDEX_LC_x4 = 5;
    public static final int INDEX_LC_x5 = 59;
    public static final int INDEX_LC_y = 3;
    public static final int INDEX_LC_y0 = 29;
    public static final int INDEX_LC_y4 = 6;
    public static final int INDEX_LC_y5 = 60;
    public static final int INDEX_LC_z = 4;
    public static final int INDEX_LC_z0 = 30;
    public static final int INDEX_LC_z1 = 0;
    public static final int INDEX_LC_z2 = 0;
    public static final int INDEX_LC_z4 = 7;
    /**
     * 61 is the largest scalar here. Reading position 61 works only on arrays with at least 62
     * entries, such as the 62-entry STYLEABLE_LC_r4, where it is the last slot; on a shorter
     * array, such as the 41-entry STYLEABLE_U, it throws.
     */
    public static final int INDEX_LC_z5 = 61;
    /**
     * 29 entries, positions 0 to 28. Its first two values also open STYLEABLE_LC_e, and 2130903302
     * recurs in several other arrays, so a shared id does not identify which array it came from.
     */
    public static final int[] STYLEABLE_LC_a = new int[] {2130903096, 2130903104, 2130903105, 2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903272, 2130903281, 2130903282, 2130903302, 2130903368, 2130903374, 2130903380, 2130903381, 2130903384, 2130903396, 2130903409, 2130903517, 2130903551, 2130903579, 2130903590, 2130903591, 2130903673, 2130903676, 2130903759, 2130903769};
    /**
     * A single-element array like this accepts only index 0; any larger index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_LC_b = new int[] {16842931};
    public static final int[] STYLEABLE_LC_c = new int[] {16843071};
    /**
     * Empty, with length 0: every index read throws ArrayIndexOutOfBoundsException and a loop over
     * it runs zero times, so code that reads a fixed position must check the length first.
     */
    public static final int[] STYLEABLE_LC_d = new int[] {};
    public static final int[] STYLEABLE_LC_e = new int[] {2130903096, 2130903104, 2130903208, 2130903368, 2130903676, 2130903769};
    public static final int[] STYLEABLE_LC_f = new int[] {2130903322, 2130903397};
    public static final int[] STYLEABLE_LC_g = new int[] {16842994, 2130903149, 2130903150, 2130903505, 2130903506, 2130903548, 2130903638, 2130903640};
    /**
     * Same six values in the same order as STYLEABLE_LC_w3, but the two are separate array
     * objects, so == between them is false; compare contents with Arrays.equals.
     */
    public static final int[] STYLEABLE_LC_h = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_LC_i = new int[] {16842960, 16843161};
    public static final int[] STYLEABLE_LC_j = new int[] {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_LC_k = new int[] {16842964, 16843919, 16844096, 2130903302, 2130903323, 2130903497, 2130903498, 2130903667};
    public static final int[] STYLEABLE_LC_l = new int[] {2130903661, 2130903662, 2130903664, 2130903665};
    public static final int[] STYLEABLE_LC_m = new int[] {2130903495, 2130903496};
    public static final int[] STYLEABLE_LC_p = new int[] {16843033, 2130903653, 2130903757, 2130903758};
    public static final int[] STYLEABLE_LC_q = new int[] {16843074, 2130903754, 2130903755, 2130903756};
    /**
     * Starts with 16842804, which also opens STYLEABLE_LC_s, STYLEABLE_U, STYLEABLE_H2,
     * STYLEABLE_A5 and STYLEABLE_F5, so position 0 holds the same id in each of these arrays.
     */
    public static final int[] STYLEABLE_LC_r = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 21 entries: one lower-band value at position 0, then 20 upper-band values, so positions 1 to
     * 20 all lie above 2.13 billion.
     */
    public static final int[] STYLEABLE_LC_s = new int[] {16842804, 2130903091, 2130903092, 2130903093, 2130903094, 2130903095, 2130903287, 2130903288, 2130903289, 2130903290, 2130903292, 2130903293, 2130903294, 2130903295, 2130903348, 2130903351, 2130903359, 2130903430, 2130903499, 2130903712, 2130903740};
    /**
     * The longest array here, with 125 entries (positions 0 to 124), and only positions 0 and 1
     * hold lower-band values. Because its values ascend, Arrays.binarySearch on it returns a
     * value's position; for example, 16842926 is found at position 1.
     */
    public static final int[] STYLEABLE_LC_t = new int[] {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903090, 2130903126, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903152, 2130903153, 2130903172, 2130903179, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903227, 2130903228, 2130903235, 2130903253, 2130903278, 2130903279, 2130903280, 2130903283, 2130903285, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903380, 2130903395, 2130903501, 2130903502, 2130903503, 2130903504, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903564, 2130903565, 2130903566, 2130903578, 2130903580, 2130903594, 2130903596, 2130903597, 2130903598, 2130903624, 2130903625, 2130903626, 2130903627, 2130903649, 2130903650, 2130903684, 2130903723, 2130903725, 2130903726, 2130903727, 2130903729, 2130903730, 2130903731, 2130903732, 2130903735, 2130903736, 2130903771, 2130903772, 2130903773, 2130903774, 2130903800, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903807, 2130903808, 2130903809, 2130903810, 2130903811};
    public static final int[] STYLEABLE_LC_u = new int[] {2130903097, 2130903108, 2130903110, 2130903382, 2130903542, 2130903553, 2130903798};
    public static final int[] STYLEABLE_C = new int[] {2130903106, 2130903302, 2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903375, 2130903558, 2130903560, 2130903561};
    public static final int[] STYLEABLE_D = new int[] {2130903106, 2130903302, 2130903401, 2130903404, 2130903406, 2130903407, 2130903410, 2130903422, 2130903423, 2130903424, 2130903429, 2130903546};
    public static final int[] STYLEABLE_E = new int[] {16843840, 2130903106, 2130903116, 2130903117, 2130903118, 2130903119, 2130903120, 2130903122, 2130903123, 2130903124, 2130903363, 2130903629, 2130903632};
    public static final int[] STYLEABLE_R = new int[] {2130903082};
    public static final int[] STYLEABLE_S = new int[] {16843071, 16843072, 2130903163, 2130903164, 2130903165, 2130903167, 2130903168, 2130903169, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251};
    /**
     * 41 entries: six lower-band values at positions 0 to 5, followed by 35 upper-band values.
     * Like every non-empty array here it ascends, which a binary search over it relies on.
     */
    public static final int[] STYLEABLE_U = new int[] {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903175, 2130903176, 2130903177, 2130903178, 2130903180, 2130903181, 2130903182, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903195, 2130903196, 2130903197, 2130903199, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903314, 2130903373, 2130903385, 2130903389, 2130903603, 2130903629, 2130903632, 2130903636, 2130903737, 2130903741};
    public static final int[] STYLEABLE_J0 = new int[] {2130903174, 2130903191, 2130903192, 2130903193, 2130903628, 2130903641, 2130903642};
    public static final int[] STYLEABLE_R0 = new int[] {2130903211, 2130903212, 2130903252, 2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329, 2130903330, 2130903544, 2130903619, 2130903621, 2130903668, 2130903759, 2130903760, 2130903770};
    public static final int[] STYLEABLE_S0 = new int[] {2130903440, 2130903441};
    public static final int[] STYLEABLE_T0 = new int[] {16843173, 16843551, 2130903083};
    public static final int[] STYLEABLE_U0 = new int[] {16843015, 2130903147, 2130903154, 2130903155};
    public static final int[] STYLEABLE_V0 = new int[] {2130903426, 2130903666};
    /**
     * Position 0 holds 16842931, the only value of STYLEABLE_LC_b, followed by six upper-band
     * values.
     */
    public static final int[] STYLEABLE_W0 = new int[] {16842931, 2130903437, 2130903438, 2130903439, 2130903483, 2130903492, 2130903493};
    public static final int[] STYLEABLE_X0 = new int[] {2130903088, 2130903089, 2130903111, 2130903213, 2130903291, 2130903362, 2130903648, 2130903744};
    public static final int[] STYLEABLE_Y0 = new int[] {2130903302, 2130903331, 2130903373, 2130903636, 2130903639};
    public static final int[] STYLEABLE_Z0 = new int[] {2130903114, 2130903115};
    public static final int[] STYLEABLE_LC_c1 = new int[] {16842766, 2130903106, 2130903107, 2130903125, 2130903302, 2130903314, 2130903338, 2130903339, 2130903373, 2130903383, 2130903543, 2130903586, 2130903603, 2130903629, 2130903632, 2130903636, 2130903794};
    /**
     * Its one value, 2130903114, is also position 0 of STYLEABLE_Z0, whose second entry is the
     * next integer, 2130903115.
     */
    public static final int[] STYLEABLE_LC_d1 = new int[] {2130903114};
    public static final int[] STYLEABLE_LC_f1 = new int[] {2130903418, 2130903500};
    public static final int[] STYLEABLE_LC_i1 = new int[] {2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357};
    public static final int[] STYLEABLE_LC_j1 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130903350, 2130903358, 2130903359, 2130903360, 2130903785};
    public static final int[] STYLEABLE_LC_k1 = new int[] {16843017, 16843264, 2130903361};
    public static final int[] STYLEABLE_LC_o1 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_LC_p1 = new int[] {16843173, 16844052};
    /**
     * The same three values as the last three entries of STYLEABLE_C (positions 8 to 10 there, 0
     * to 2 here), so one id sits at different positions depending on the array.
     */
    public static final int[] STYLEABLE_LC_q1 = new int[] {2130903558, 2130903560, 2130903561};
    public static final int[] STYLEABLE_LC_r1 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130903282, 2130903284, 2130903545, 2130903635};
    public static final int[] STYLEABLE_LC_s1 = new int[] {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_LC_t1 = new int[] {16843436, 16843437};
    public static final int[] STYLEABLE_LC_u1 = new int[] {2130903099, 2130903100, 2130903101, 2130903102};
    public static final int[] STYLEABLE_LC_v1 = new int[] {2130903520, 2130903521, 2130903522, 2130903523, 2130903524};
    public static final int[] STYLEABLE_LC_w1 = new int[] {16843296};
    public static final int[] STYLEABLE_LC_y1 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903106, 2130903107, 2130903260, 2130903302, 2130903384, 2130903386, 2130903387, 2130903388, 2130903390, 2130903391, 2130903603, 2130903629, 2130903632, 2130903669, 2130903670};
    public static final int[] STYLEABLE_S1 = new int[] {2130903173, 2130903628, 2130903642};
    /**
     * Ends with 2130903814, the largest value in any array here. It stays below Integer.MAX_VALUE
     * of 2147483647, so every entry fits in a signed int without wrapping negative.
     */
    public static final int[] STYLEABLE_T1 = new int[] {16843277, 2130903273, 2130903274, 2130903275, 2130903276, 2130903595, 2130903812, 2130903813, 2130903814};
    public static final int[] STYLEABLE_LC_c2 = new int[] {16843191, 16843192, 16843193, 16843194, 2130903402, 2130903411, 2130903412, 2130903419, 2130903420, 2130903424};
    public static final int[] STYLEABLE_LC_n2 = new int[] {16843237, 2130903166, 2130903175, 2130903177, 2130903603, 2130903629, 2130903632, 2130903663, 2130903669, 2130903670};
    /**
     * STYLEABLE_LC_v2 and STYLEABLE_LC_y2 hold identical contents as distinct objects, so writing
     * to an element of one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_LC_v2 = new int[] {2130903154, 2130903795};
    public static final int[] STYLEABLE_LC_y2 = new int[] {2130903154, 2130903795};
    public static final int[] STYLEABLE_B2 = new int[] {2130903629, 2130903632};
    public static final int[] STYLEABLE_E2 = new int[] {16844159, 2130903499};
    public static final int[] STYLEABLE_H2 = new int[] {16842804, 16844159, 2130903499};
    public static final int[] STYLEABLE_L2 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries: 13 lower-band then 10 upper-band, so any index of 13 or more lands on a value
     * above 2.13 billion.
     */
    public static final int[] STYLEABLE_M2 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903084, 2130903240, 2130903390, 2130903391, 2130903554, 2130903634, 2130903776};
    public static final int[] STYLEABLE_N2 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903584, 2130903671};
    /**
     * 21 entries: three lower-band values, then 18 upper-band ones beginning with 2130903302 at
     * position 3.
     */
    public static final int[] STYLEABLE_O2 = new int[] {16842964, 16842973, 16843039, 2130903302, 2130903367, 2130903401, 2130903403, 2130903405, 2130903406, 2130903407, 2130903408, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903421, 2130903424, 2130903546};
    public static final int[] STYLEABLE_P2 = new int[] {16843126, 16843465, 2130903555};
    public static final int[] STYLEABLE_Q2 = new int[] {2130903660};
    public static final int[] STYLEABLE_R2 = new int[] {2130903797};
    public static final int[] STYLEABLE_S2 = new int[] {2130903557, 2130903563};
    public static final int[] STYLEABLE_T2 = new int[] {16842948, 16842987, 16842993, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903436, 2130903602, 2130903647, 2130903654};
    public static final int[] STYLEABLE_U2 = new int[] {2130903398};
    public static final int[] STYLEABLE_V2 = new int[] {2130903121};
    public static final int[] STYLEABLE_X2 = new int[] {16842970, 16843039, 16843296, 16843364, 2130903201, 2130903236, 2130903277, 2130903364, 2130903392, 2130903435, 2130903592, 2130903593, 2130903622, 2130903623, 2130903672, 2130903680, 2130903801};
    public static final int[] STYLEABLE_Y2 = new int[] {2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265};
    public static final int[] STYLEABLE_LC_j3 = new int[] {2130903629, 2130903632, 2130903669, 2130903670};
    /**
     * 18 entries: four lower-band values at positions 0 to 3, then 14 upper-band values ending at
     * position 17 with 2130903781.
     */
    public static final int[] STYLEABLE_LC_k3 = new int[] {16842788, 16843078, 16843486, 16843487, 2130903365, 2130903366, 2130903427, 2130903428, 2130903745, 2130903746, 2130903747, 2130903751, 2130903752, 2130903753, 2130903778, 2130903779, 2130903780, 2130903781};
    public static final int[] STYLEABLE_LC_l3 = new int[] {2130903644, 2130903645, 2130903646};
    public static final int[] STYLEABLE_LC_m3 = new int[] {16843039, 2130903072, 2130903086, 2130903103, 2130903106, 2130903107, 2130903302, 2130903540};
    public static final int[] STYLEABLE_LC_v3 = new int[] {16842930, 16843126, 16843131, 16843362, 2130903579};
    public static final int[] STYLEABLE_LC_w3 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_LC_x3 = new int[] {16843161};
    public static final int[] STYLEABLE_LC_y3 = new int[] {16843044, 16843045, 16843074, 2130903637, 2130903652, 2130903682, 2130903683, 2130903685, 2130903748, 2130903749, 2130903750, 2130903777, 2130903782, 2130903783};
    public static final int[] STYLEABLE_LC_z3 = new int[] {2130903795};
    public static final int[] STYLEABLE_A3 = new int[] {16842754, 16842994, 16843087};
    /**
     * 25 entries, all upper-band: 2130903686 through 2130903707 in steps of one at positions 0 to
     * 21, then 2130903709 to 2130903711 at positions 22 to 24. Because 2130903708 is absent, value
     * minus 2130903686 equals the position only up to position 21.
     */
    public static final int[] STYLEABLE_B3 = new int[] {2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903709, 2130903710, 2130903711};
    public static final int[] STYLEABLE_LC_b4 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903351, 2130903359, 2130903712, 2130903740};
    public static final int[] STYLEABLE_LC_p4 = new int[] {2130903738};
    /**
     * 62 entries: three lower-band values, then 59 upper-band ones, so 61 is its last valid
     * position. For example, position 3 holds 2130903131 and position 61 holds 2130903679.
     */
    public static final int[] STYLEABLE_LC_r4 = new int[] {16842766, 16842906, 16843088, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310, 2130903311, 2130903315, 2130903316, 2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903369, 2130903370, 2130903371, 2130903372, 2130903376, 2130903377, 2130903378, 2130903379, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903574, 2130903575, 2130903576, 2130903581, 2130903582, 2130903583, 2130903629, 2130903632, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903677, 2130903678, 2130903679};
    public static final int[] STYLEABLE_A5 = new int[] {16842804, 2130903312, 2130903313};
    /**
     * 30 entries. Its values 2130903241 to 2130903246 at positions 5 to 10 are the same six
     * consecutive ids found at positions 3 to 8 of STYLEABLE_LC_a.
     */
    public static final int[] STYLEABLE_E5 = new int[] {16842927, 16843072, 2130903148, 2130903209, 2130903210, 2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903517, 2130903518, 2130903541, 2130903546, 2130903549, 2130903550, 2130903579, 2130903673, 2130903674, 2130903675, 2130903759, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768};
    public static final int[] STYLEABLE_F5 = new int[] {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903106};
    /**
     * Opens with 16842752, the smallest value in any array here. The lower band spans 16842752 to
     * 16844165 (the latter in STYLEABLE_LC_b4), so one comparison against a threshold between the
     * bands, such as 2^30, tells which band a value is in.
     */
    public static final int[] STYLEABLE_G5 = new int[] {16842752, 16842970, 2130903559, 2130903562, 2130903742};
    public static final int[] STYLEABLE_H5 = new int[] {16842964, 2130903106, 2130903107};
    public static final int[] STYLEABLE_I5 = new int[] {16842948};
    /**
     * Three lower-band values in ascending order at positions 0 to 2. As with every array here, it
     * is built once during class initialization, and each read of the field returns that same
     * instance.
     */
    public static final int[] STYLEABLE_J5 = new int[] {16842960, 16842994, 16842995};
}
