package com.pelvinex.pstr.ids.secondary;

/**
 * Every value equals its name's hex suffix read as a number. For example, 0x7F0900A7 = 2131296423
 * and 0x7F090180 = 2131296640. A changed value needs a matching name change, or lookups by name
 * will point at a different view. These are compile-time constants, so callers hold copied values
 * and must be recompiled after any change. Entries are not sorted: two ascending runs are
 * interleaved. One run starts at 0x7F0900A7 and the other at 0x7F090180, and the low 0x7F09004D
 * block joins partway through. Declaration order carries no meaning, so search by name and not by
 * position. No two entries share a value, and a new entry must keep that true.
 */
public final class ViewIds {
  public static final int VIEW_7F0900A7 = 2131296423;
  public static final int VIEW_7F090180 = 2131296640;
  public static final int VIEW_7F0900BA = 2131296442;
  public static final int VIEW_7F090182 = 2131296642;
  public static final int VIEW_7F0900C6 = 2131296454;
  public static final int VIEW_7F090183 = 2131296643;
  public static final int VIEW_7F0900CC = 2131296460;
  public static final int VIEW_7F090184 = 2131296644;
  public static final int VIEW_7F0900CE = 2131296462;
  public static final int VIEW_7F090185 = 2131296645;
  public static final int VIEW_7F0900D6 = 2131296470;
  public static final int VIEW_7F090186 = 2131296646;
  public static final int VIEW_7F0900D7 = 2131296471;
  public static final int VIEW_7F090187 = 2131296647;
  public static final int VIEW_7F0900D8 = 2131296472;
  public static final int VIEW_7F090188 = 2131296648;
  public static final int VIEW_7F0900D9 = 2131296473;
  public static final int VIEW_7F090192 = 2131296658;
  public static final int VIEW_7F0900DA = 2131296474;
  public static final int VIEW_7F090193 = 2131296659;
  public static final int VIEW_7F0900DB = 2131296475;
  public static final int VIEW_7F0901C3 = 2131296707;
  public static final int VIEW_7F0900DC = 2131296476;
  public static final int VIEW_7F0901C4 = 2131296708;
  public static final int VIEW_7F0900DD = 2131296477;
  public static final int VIEW_7F0901C5 = 2131296709;
  public static final int VIEW_7F0900DE = 2131296478;
  public static final int VIEW_7F0901C6 = 2131296710;
  public static final int VIEW_7F0900DF = 2131296479;
  public static final int VIEW_7F0901D5 = 2131296725;
  public static final int VIEW_7F0900E0 = 2131296480;
  public static final int VIEW_7F090208 = 2131296776;
  public static final int VIEW_7F0900E1 = 2131296481;
  public static final int VIEW_7F09020A = 2131296778;
  public static final int VIEW_7F0900E2 = 2131296482;
  public static final int VIEW_7F09020B = 2131296779;
  public static final int VIEW_7F0900E3 = 2131296483;
  public static final int VIEW_7F09020E = 2131296782;
  public static final int VIEW_7F0900E4 = 2131296484;
  public static final int VIEW_7F09020F = 2131296783;
  public static final int VIEW_7F0900E5 = 2131296485;
  public static final int VIEW_7F090212 = 2131296786;
  public static final int VIEW_7F0900E6 = 2131296486;
  public static final int VIEW_7F09021D = 2131296797;
  public static final int VIEW_7F0900E7 = 2131296487;
  public static final int VIEW_7F09021F = 2131296799;
  public static final int VIEW_7F0900E8 = 2131296488;
  public static final int VIEW_7F090221 = 2131296801;
  public static final int VIEW_7F0900E9 = 2131296489;
  public static final int VIEW_7F090223 = 2131296803;
  public static final int VIEW_7F0900EA = 2131296490;
  public static final int VIEW_7F090224 = 2131296804;
  /**
   * From here a third ascending run, starting at 0x7F09004D = 2131296333, is woven into the other
   * two.
   */
  public static final int VIEW_7F09004D = 2131296333;
  public static final int VIEW_7F0900EB = 2131296491;
  public static final int VIEW_7F090226 = 2131296806;
  public static final int VIEW_7F09004E = 2131296334;
  public static final int VIEW_7F0900EC = 2131296492;
  public static final int VIEW_7F090228 = 2131296808;
  public static final int VIEW_7F09004F = 2131296335;
  public static final int VIEW_7F0900F6 = 2131296502;
  public static final int VIEW_7F09022A = 2131296810;
  public static final int VIEW_7F090052 = 2131296338;
  public static final int VIEW_7F090100 = 2131296512;
  public static final int VIEW_7F09022C = 2131296812;
  public static final int VIEW_7F090053 = 2131296339;
  public static final int VIEW_7F090101 = 2131296513;
  public static final int VIEW_7F09022E = 2131296814;
  public static final int VIEW_7F090054 = 2131296340;
  public static final int VIEW_7F09010C = 2131296524;
  public static final int VIEW_7F09022F = 2131296815;
  public static final int VIEW_7F090057 = 2131296343;
  public static final int VIEW_7F090114 = 2131296532;
  public static final int VIEW_7F090236 = 2131296822;
  public static final int VIEW_7F090058 = 2131296344;
  public static final int VIEW_7F09011A = 2131296538;
  public static final int VIEW_7F090238 = 2131296824;
  public static final int VIEW_7F090059 = 2131296345;
  public static final int VIEW_7F09011B = 2131296539;
  public static final int VIEW_7F09023A = 2131296826;
  public static final int VIEW_7F09005A = 2131296346;
  public static final int VIEW_7F09011C = 2131296540;
  public static final int VIEW_7F09023B = 2131296827;
  public static final int VIEW_7F09005B = 2131296347;
  public static final int VIEW_7F09011D = 2131296541;
  public static final int VIEW_7F090245 = 2131296837;
  public static final int VIEW_7F09005C = 2131296348;
  public static final int VIEW_7F090127 = 2131296551;
  public static final int VIEW_7F090248 = 2131296840;
  public static final int VIEW_7F09005D = 2131296349;
  public static final int VIEW_7F09013F = 2131296575;
  public static final int VIEW_7F09005E = 2131296350;
  public static final int VIEW_7F090140 = 2131296576;
  public static final int VIEW_7F09005F = 2131296351;
  public static final int VIEW_7F090141 = 2131296577;
  public static final int VIEW_7F090063 = 2131296355;
  public static final int VIEW_7F090142 = 2131296578;
  public static final int VIEW_7F090064 = 2131296356;
  public static final int VIEW_7F090159 = 2131296601;
  public static final int VIEW_7F090070 = 2131296368;
  public static final int VIEW_7F09015A = 2131296602;
  public static final int VIEW_7F090077 = 2131296375;
  public static final int VIEW_7F09015B = 2131296603;
  public static final int VIEW_7F09007D = 2131296381;
  public static final int VIEW_7F09015C = 2131296604;
  public static final int VIEW_7F09007E = 2131296382;
  public static final int VIEW_7F090166 = 2131296614;
  public static final int VIEW_7F09007F = 2131296383;
  public static final int VIEW_7F090168 = 2131296616;
  public static final int VIEW_7F090080 = 2131296384;
  public static final int VIEW_7F090169 = 2131296617;
  public static final int VIEW_7F090081 = 2131296385;
  public static final int VIEW_7F09017D = 2131296637;
  public static final int VIEW_7F090085 = 2131296389;
  public static final int VIEW_7F09017E = 2131296638;
  public static final int VIEW_7F090086 = 2131296390;
  public static final int VIEW_7F09017F = 2131296639;
}
