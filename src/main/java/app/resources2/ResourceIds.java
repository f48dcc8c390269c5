/*
 * Holds a fixed table of integer attribute ids, grouped into public static int arrays, plus a long
 * run of public static int fields whose values, 0 to 73, are zero-based positions into arrays like
 * these. Nothing is computed: every field gets a literal value once, when the class is first
 * initialized, and no initializer reads another field. A position means nothing without its array,
 * because the same id sits at different positions in different arrays. No field names the array it
 * belongs with, so that pairing exists only where the fields are read. All fields are static and
 * non-final, so the whole table is shared mutable state: an assignment or element write is seen by
 * every later reader.
 */
package app.resources2;

/**
 * Styleable attribute id arrays and the indices of attributes within them.
 */
@SuppressWarnings("ALL")
public abstract class ResourceIds {
    /**
     * None of these int fields is final, so Java treats none of them as compile-time constants.
     * Other classes read the current value at run time instead of a copy inlined when they were
     * compiled. Positions are zero-based: attrIndex1 = 6 selects the seventh entry. It fits the
     * 7-entry styleableIds17, where it reads 16843667, but it throws
     * ArrayIndexOutOfBoundsException on the 6-entry styleableIds5.
     */
    public static int attrIndex1=6;
    /**
     * Equal values in different fields, such as attrIndex2 and attrIndex3 both at 1, still select
     * different ids depending on the array. Position 1 is 2130968666 in styleableIds1 but 16843161
     * in styleableIds9. A value of 1 needs an array of at least 2 entries, so it is out of range
     * for single-entry arrays such as styleableIds2 or styleableIds47.
     */
    public static int attrIndex2=1;
    public static int attrIndex3=1;
    /**
     * attrIndex4 = 9 needs an array of at least 10 entries. styleableIds11 holds exactly 9, so its
     * last valid position is 8, and a 9 there would throw. In the 10-entry styleableIds54,
     * position 9 is the last entry, 2130969936.
     */
    public static int attrIndex4=9;
    public static int attrIndex5=6;
    public static int attrIndex6=2;
    /**
     * attrIndex7 = 54 can only address arrays of 55 or more entries, such as the 127-entry
     * styleableIds19. Applied to the 29-entry styleableIds1, which accepts 0 to 28, it would throw
     * ArrayIndexOutOfBoundsException instead of returning a value.
     */
    public static int attrIndex7=54;
    public static int attrIndex8=7;
    public static int attrIndex9=2;
    public static int attrIndex10=7;
    public static int attrIndex11=3;
    public static int attrIndex12=55;
    public static int attrIndex13=8;
    public static int attrIndex14=3;
    /**
     * Position 0 is in range for every non-empty array in the class. It fails only on
     * styleableIds4 and styleableIds14, which have length 0, so even their first slot does not
     * exist.
     */
    public static int attrIndex15=0;
    public static int attrIndex16=3;
    public static int attrIndex17=0;
    public static int attrIndex18=8;
    public static int attrIndex19=4;
    public static int attrIndex20=56;
    public static int attrIndex21=9;
    public static int attrIndex22=1;
    public static int attrIndex23=4;
    public static int attrIndex24=1;
    public static int attrIndex25=9;
    public static int attrIndex26=5;
    public static int attrIndex27=57;
    public static int attrIndex28=10;
    public static int attrIndex29=0;
    public static int attrIndex30=2;
    public static int attrIndex31=5;
    public static int attrIndex32=2;
    public static int attrIndex33=6;
    /**
     * attrIndex34 = 58 needs at least 59 entries. It is in range for the 76-entry styleableIds67
     * and the 74-entry styleableIds133, and out of range for styleableIds18, which stops at
     * position 21.
     */
    public static int attrIndex34=58;
    public static int attrIndex35=11;
    public static int attrIndex36=6;
    public static int attrIndex37=3;
    public static int attrIndex38=0;
    public static int attrIndex39=7;
    public static int attrIndex40=59;
    public static int attrIndex41=12;
    public static int attrIndex42=4;
    public static int attrIndex43=1;
    public static int attrIndex44=2;
    public static int attrIndex45=8;
    public static int attrIndex46=60;
    public static int attrIndex47=13;
    public static int attrIndex48=0;
    public static int attrIndex49=0;
    public static int attrIndex50=5;
    public static int attrIndex51=2;
    public static int attrIndex52=3;
    public static int attrIndex53=9;
    public static int attrIndex54=61;
    /**
     * attrIndex55 = 14 is one past the end of the 14-entry styleableIds60, whose valid positions
     * are 0 to 13. The same value is in range for the 21-entry styleableIds63 and styleableIds65,
     * so the array it is read against decides between a value and an exception.
     */
    public static int attrIndex55=14;
    public static int attrIndex56=1;
    public static int attrIndex57=1;
    public static int attrIndex58=6;
    public static int attrIndex59=3;
    public static int attrIndex60=4;
    public static int attrIndex61=10;
    /**
     * attrIndex62 = 64 needs at least 65 entries, which only long arrays such as styleableIds19
     * and styleableIds67 have. Reading it against the 22-entry styleableIds18 would throw.
     */
    public static int attrIndex62=64;
    public static int attrIndex63=15;
    public static int attrIndex64=2;
    public static int attrIndex65=2;
    public static int attrIndex66=7;
    public static int attrIndex67=4;
    public static int attrIndex68=5;
    public static int attrIndex69=11;
    public static int attrIndex70=65;
    public static int attrIndex71=16;
    public static int attrIndex72=3;
    public static int attrIndex73=3;
    public static int attrIndex74=11;
    public static int attrIndex75=6;
    public static int attrIndex76=12;
    public static int attrIndex77=66;
    public static int attrIndex78=17;
    public static int attrIndex79=4;
    public static int attrIndex80=4;
    public static int attrIndex81=12;
    public static int attrIndex82=0;
    public static int attrIndex83=13;
    public static int attrIndex84=67;
    public static int attrIndex85=18;
    public static int attrIndex86=5;
    public static int attrIndex87=5;
    public static int attrIndex88=1;
    public static int attrIndex89=14;
    public static int attrIndex90=68;
    /**
     * attrIndex91 = 19 is one past the end of the 19-entry styleableIds62. In the 21-entry arrays
     * it is valid but reads different ids: 2130969968 in styleableIds63 and 2130969967 in
     * styleableIds65.
     */
    public static int attrIndex91=19;
    public static int attrIndex92=6;
    public static int attrIndex93=6;
    public static int attrIndex94=0;
    public static int attrIndex95=2;
    public static int attrIndex96=15;
    public static int attrIndex97=69;
    public static int attrIndex98=20;
    public static int attrIndex99=7;
    public static int attrIndex100=7;
    public static int attrIndex101=1;
    public static int attrIndex102=3;
    public static int attrIndex103=0;
    public static int attrIndex104=16;
    public static int attrIndex105=70;
    public static int attrIndex106=21;
    public static int attrIndex107=8;
    public static int attrIndex108=8;
    public static int attrIndex109=2;
    public static int attrIndex110=4;
    public static int attrIndex111=1;
    public static int attrIndex112=17;
    public static int attrIndex113=71;
    public static int attrIndex114=22;
    public static int attrIndex115=9;
    public static int attrIndex116=9;
    public static int attrIndex117=3;
    public static int attrIndex118=5;
    public static int attrIndex119=2;
    public static int attrIndex120=18;
    public static int attrIndex121=72;
    public static int attrIndex122=23;
    public static int attrIndex123=10;
    public static int attrIndex124=10;
    public static int attrIndex125=4;
    public static int attrIndex126=6;
    public static int attrIndex127=3;
    public static int attrIndex128=19;
    /**
     * attrIndex129 = 73 is the largest position in the class. It is the last valid position of the
     * 74-entry styleableIds133 (reading 2130969744) and is in range for styleableIds67 (76
     * entries) and styleableIds19 (127). Any array of 73 or fewer entries rejects it.
     */
    public static int attrIndex129=73;
    public static int attrIndex130=24;
    public static int attrIndex131=11;
    public static int attrIndex132=11;
    public static int attrIndex133=6;
    public static int attrIndex134=7;
    public static int attrIndex135=4;
    public static int attrIndex136=20;
    /**
     * attrIndex137 = 25 needs at least 26 entries. In the 29-entry styleableIds1, position 25
     * holds 2130969737. Because positions shift when entries are added or removed, that holds only
     * while the array keeps its current contents.
     */
    public static int attrIndex137=25;
    public static int attrIndex138=12;
    public static int attrIndex139=12;
    public static int attrIndex140=7;
    public static int attrIndex141=8;
    public static int attrIndex142=5;
    public static int attrIndex143=21;
    public static int attrIndex144=0;
    public static int attrIndex145=26;
    public static int attrIndex146=13;
    public static int attrIndex147=0;
    public static int attrIndex148=13;
    public static int attrIndex149=8;
    public static int attrIndex150=9;
    public static int attrIndex151=6;
    public static int attrIndex152=22;
    public static int attrIndex153=1;
    public static int attrIndex154=14;
    public static int attrIndex155=1;
    public static int attrIndex156=14;
    public static int attrIndex157=9;
    public static int attrIndex158=10;
    public static int attrIndex159=7;
    public static int attrIndex160=23;
    public static int attrIndex161=2;
    public static int attrIndex162=15;
    public static int attrIndex163=15;
    public static int attrIndex164=10;
    public static int attrIndex165=11;
    public static int attrIndex166=8;
    public static int attrIndex167=24;
    public static int attrIndex168=16;
    public static int attrIndex169=16;
    public static int attrIndex170=12;
    public static int attrIndex171=9;
    public static int attrIndex172=25;
    public static int attrIndex173=0;
    public static int attrIndex174=17;
    public static int attrIndex175=0;
    public static int attrIndex176=19;
    public static int attrIndex177=13;
    public static int attrIndex178=26;
    public static int attrIndex179=1;
    public static int attrIndex180=18;
    public static int attrIndex181=20;
    public static int attrIndex182=14;
    public static int attrIndex183=27;
    public static int attrIndex184=2;
    public static int attrIndex185=19;
    public static int attrIndex186=21;
    public static int attrIndex187=0;
    public static int attrIndex188=15;
    public static int attrIndex189=28;
    public static int attrIndex190=20;
    public static int attrIndex191=1;
    public static int attrIndex192=29;
    /**
     * Zero occurs in many fields here; each such read takes the first element of whatever array it
     * is applied to. Being the smallest position, 0 gives no sign of which array a field belongs
     * with.
     */
    public static int attrIndex193=0;
    public static int attrIndex194=21;
    public static int attrIndex195=0;
    public static int attrIndex196=30;
    public static int attrIndex197=1;
    public static int attrIndex198=22;
    public static int attrIndex199=0;
    public static int attrIndex200=1;
    public static int attrIndex201=0;
    public static int attrIndex202=31;
    public static int attrIndex203=2;
    public static int attrIndex204=23;
    public static int attrIndex205=1;
    public static int attrIndex206=2;
    public static int attrIndex207=1;
    public static int attrIndex208=32;
    public static int attrIndex209=3;
    public static int attrIndex210=24;
    public static int attrIndex211=2;
    public static int attrIndex212=3;
    public static int attrIndex213=33;
    public static int attrIndex214=4;
    public static int attrIndex215=25;
    public static int attrIndex216=34;
    public static int attrIndex217=5;
    public static int attrIndex218=26;
    public static int attrIndex219=1;
    public static int attrIndex220=0;
    public static int attrIndex221=35;
    public static int attrIndex222=6;
    public static int attrIndex223=27;
    public static int attrIndex224=2;
    public static int attrIndex225=1;
    public static int attrIndex226=0;
    public static int attrIndex227=36;
    public static int attrIndex228=7;
    public static int attrIndex229=28;
    public static int attrIndex230=3;
    public static int attrIndex231=2;
    public static int attrIndex232=0;
    public static int attrIndex233=1;
    public static int attrIndex234=37;
    public static int attrIndex235=8;
    public static int attrIndex236=29;
    public static int attrIndex237=4;
    public static int attrIndex238=2;
    public static int attrIndex239=38;
    public static int attrIndex240=9;
    public static int attrIndex241=30;
    public static int attrIndex242=5;
    public static int attrIndex243=0;
    public static int attrIndex244=3;
    public static int attrIndex245=39;
    public static int attrIndex246=10;
    public static int attrIndex247=31;
    public static int attrIndex248=7;
    public static int attrIndex249=1;
    /**
     * attrIndex250 = 4 needs at least 5 entries. It reads 2130968668, the last entry, in the
     * 5-entry styleableIds72, and 16844052 does not come into play because the 2-entry
     * styleableIds59 rejects any position above 1.
     */
    public static int attrIndex250=4;
    public static int attrIndex251=40;
    public static int attrIndex252=11;
    public static int attrIndex253=32;
    public static int attrIndex254=8;
    public static int attrIndex255=2;
    public static int attrIndex256=0;
    public static int attrIndex257=5;
    public static int attrIndex258=41;
    public static int attrIndex259=12;
    public static int attrIndex260=33;
    public static int attrIndex261=9;
    public static int attrIndex262=6;
    public static int attrIndex263=42;
    public static int attrIndex264=13;
    public static int attrIndex265=34;
    public static int attrIndex266=10;
    public static int attrIndex267=7;
    public static int attrIndex268=43;
    public static int attrIndex269=14;
    public static int attrIndex270=35;
    public static int attrIndex271=0;
    public static int attrIndex272=0;
    public static int attrIndex273=8;
    public static int attrIndex274=44;
    public static int attrIndex275=15;
    public static int attrIndex276=36;
    public static int attrIndex277=0;
    public static int attrIndex278=1;
    public static int attrIndex279=9;
    public static int attrIndex280=45;
    public static int attrIndex281=16;
    public static int attrIndex282=37;
    public static int attrIndex283=1;
    public static int attrIndex284=2;
    public static int attrIndex285=10;
    public static int attrIndex286=46;
    public static int attrIndex287=17;
    public static int attrIndex288=39;
    public static int attrIndex289=2;
    public static int attrIndex290=3;
    public static int attrIndex291=12;
    public static int attrIndex292=47;
    public static int attrIndex293=0;
    public static int attrIndex294=18;
    public static int attrIndex295=40;
    public static int attrIndex296=3;
    public static int attrIndex297=4;
    public static int attrIndex298=0;
    public static int attrIndex299=14;
    public static int attrIndex300=48;
    public static int attrIndex301=1;
    public static int attrIndex302=19;
    public static int attrIndex303=41;
    public static int attrIndex304=4;
    public static int attrIndex305=1;
    public static int attrIndex306=49;
    public static int attrIndex307=2;
    public static int attrIndex308=20;
    public static int attrIndex309=5;
    public static int attrIndex310=2;
    public static int attrIndex311=0;
    public static int attrIndex312=50;
    public static int attrIndex313=3;
    public static int attrIndex314=21;
    public static int attrIndex315=6;
    public static int attrIndex316=3;
    public static int attrIndex317=51;
    public static int attrIndex318=4;
    public static int attrIndex319=23;
    public static int attrIndex320=7;
    public static int attrIndex321=4;
    public static int attrIndex322=0;
    public static int attrIndex323=52;
    public static int attrIndex324=5;
    public static int attrIndex325=0;
    public static int attrIndex326=0;
    public static int attrIndex327=8;
    public static int attrIndex328=5;
    public static int attrIndex329=1;
    /**
     * attrIndex330 = 53 is the last index field. The fields initialize in declaration order, but
     * no initializer depends on another, so reordering these declarations changes no value; a
     * value can differ from its literal only after an assignment somewhere at run time.
     */
    public static int attrIndex330=53;
    /**
     * Each array literal creates a new array when the class initializes, and every reader shares
     * that one object, so writing an element changes it for all users. styleableIds1 has 29
     * entries in ascending order. Removing 2130968961 at position 9 would move 2130969172 from 13
     * to 12, so any position pointing past the removed slot would silently read a different id.
     */
    public static int[] styleableIds1=new int[]{2130968659, 2130968666, 2130968667, 2130968915, 2130968916, 2130968917, 2130968918,
            2130968919, 2130968920, 2130968961, 2130968992, 2130968993, 2130969030, 2130969172, 2130969180, 2130969186,
            2130969187, 2130969191, 2130969211, 2130969236, 2130969379, 2130969517, 2130969578, 2130969597, 2130969598,
            2130969737, 2130969741, 2130969885, 2130969899};
    /**
     * A single-entry array accepts only position 0. The id 16842931 is also the first entry of
     * styleableIds44, styleableIds69 and styleableIds102, so it sits at position 0 in four arrays.
     */
    public static int[] styleableIds2=new int[]{16842931};
    public static int[] styleableIds3=new int[]{16843071};
    /**
     * styleableIds4 has length 0. Any subscript throws, while a loop over it runs zero times
     * without error. styleableIds14 has the same empty contents but is a separate object, so ==
     * between them is false although Arrays.equals is true.
     */
    public static int[] styleableIds4=new int[]{};
    /**
     * styleableIds5 has 6 entries. Its first two ids match styleableIds1 at positions 0 and 1, but
     * from position 2 they diverge: 2130968830 here against 2130968667 there. A position valid in
     * both therefore selects the same id only below 2.
     */
    public static int[] styleableIds5=new int[]{2130968659, 2130968666, 2130968830, 2130969172, 2130969741, 2130969899};
    public static int[] styleableIds6=new int[]{2130969063, 2130969218};
    /**
     * styleableIds7 has 8 entries in ascending order, putting the lone smaller id 16842994 at
     * position 0 ahead of seven larger ids. Position 7, its last, is 2130969682.
     */
    public static int[] styleableIds7=new int[]{16842994, 2130968734, 2130968737, 2130969367, 2130969368, 2130969512, 2130969674,
            2130969682};
    /**
     * styleableIds8 and styleableIds124 hold the same six ids in the same order but are distinct
     * arrays. Writing an element of one leaves the other unchanged, and == between them is false.
     */
    public static int[] styleableIds8=new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is at position 1 here but at position 0 in styleableIds10 and styleableIds125. A
     * position chosen for one of these arrays does not carry over to the others.
     */
    public static int[] styleableIds9=new int[]{16842960, 16843161};
    public static int[] styleableIds10=new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * styleableIds11 has 9 entries with 2130969030 at position 3. The same id is at position 12 in
     * styleableIds1, 0 in styleableIds47 and 1 in styleableIds48.
     */
    public static int[] styleableIds11=new int[]{16842964, 16843919, 16844096, 2130969030, 2130969064, 2130969356, 2130969357, 2130969358,
            2130969727};
    public static int[] styleableIds12=new int[]{2130969718, 2130969719, 2130969723, 2130969724};
    public static int[] styleableIds13=new int[]{2130969351, 2130969352, 2130969353};
    public static int[] styleableIds14=new int[]{};
    public static int[] styleableIds15=new int[]{16843033, 2130969705, 2130969882, 2130969883};
    public static int[] styleableIds16=new int[]{16843074, 2130969876, 2130969877, 2130969878};
    public static int[] styleableIds17=new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * styleableIds18 has 22 entries, valid positions 0 to 21, ending with 2130969846 at 21. Any
     * position of 22 or more throws.
     */
    public static int[] styleableIds18=new int[]{16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130969008,
            2130969009, 2130969010, 2130969011, 2130969013, 2130969014, 2130969015, 2130969016, 2130969034, 2130969098,
            2130969136, 2130969146, 2130969266, 2130969360, 2130969791, 2130969846};
    /**
     * styleableIds19 is the longest array, with 127 entries and valid positions 0 to 126. Every
     * index value in the class, the largest being 73, is in range for it.
     */
    public static int[] styleableIds19=new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617,
            2130968621, 2130968622, 2130968623, 2130968624, 2130968650, 2130968707, 2130968726, 2130968727, 2130968728,
            2130968729, 2130968730, 2130968739, 2130968740, 2130968776, 2130968787, 2130968843, 2130968844, 2130968845,
            2130968847, 2130968848, 2130968849, 2130968850, 2130968875, 2130968877, 2130968899, 2130968930, 2130968983,
            2130968988, 2130968989, 2130968998, 2130969003, 2130969021, 2130969022, 2130969026, 2130969027, 2130969029,
            2130969186, 2130969205, 2130969363, 2130969364, 2130969365, 2130969366, 2130969369, 2130969370, 2130969371,
            2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969548, 2130969549, 2130969550,
            2130969577, 2130969579, 2130969605, 2130969607, 2130969608, 2130969609, 2130969636, 2130969641, 2130969643,
            2130969644, 2130969693, 2130969694, 2130969753, 2130969814, 2130969816, 2130969817, 2130969818, 2130969820,
            2130969821, 2130969822, 2130969823, 2130969834, 2130969835, 2130969902, 2130969903, 2130969905, 2130969906,
            2130969956, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978,
            2130969979, 2130969980};
    public static int[] styleableIds20=new int[]{2130968648, 2130968660, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674,
            2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684,
            2130968685, 2130968686, 2130969188, 2130969189, 2130969265, 2130969440, 2130969445, 2130969525, 2130969527,
            2130969954, 2130969955};
    public static int[] styleableIds21=new int[]{16843065, 2130969177, 2130969212, 2130969217, 2130969456, 2130969662, 2130969664,
            2130969914, 2130969917, 2130969924};
    public static int[] styleableIds22=new int[]{2130968619, 2130968668, 2130969030, 2130969082, 2130969083, 2130969084, 2130969085,
            2130969086, 2130969087, 2130969088, 2130969181, 2130969450, 2130969516, 2130969540, 2130969542, 2130969543,
            2130969619};
    public static int[] styleableIds23=new int[]{16843072, 2130968905, 2130969230, 2130969648, 2130969656};
    /**
     * styleableIds24 has 24 entries. The pair 2130969648 and 2130969656 sits at positions 21 and
     * 22 here but at 0 and 1 in styleableIds84, another case where identical ids occupy different
     * positions.
     */
    public static int[] styleableIds24=new int[]{16843039, 16843040, 16843840, 2130968668, 2130968693, 2130968694, 2130968695, 2130968696,
            2130968697, 2130968699, 2130968700, 2130968701, 2130968702, 2130969154, 2130969387, 2130969388, 2130969389,
            2130969540, 2130969542, 2130969543, 2130969547, 2130969648, 2130969656, 2130969661};
    public static int[] styleableIds25=new int[]{2130968630};
    public static int[] styleableIds26=new int[]{2130969604, 2130969659};
    public static int[] styleableIds27=new int[]{16843071, 16843072, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755,
            2130968757, 2130968921, 2130968922, 2130968924, 2130968925, 2130968927};
    /**
     * styleableIds28 is an unbroken run of 11 consecutive ids. Position p holds 2130968759 + p, so
     * position 4 is 2130968763, and position 10, the last, is 2130968769.
     */
    public static int[] styleableIds28=new int[]{2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765,
            2130968766, 2130968767, 2130968768, 2130968769};
    public static int[] styleableIds29=new int[]{16843016, 2130968773, 2130968774, 2130968775};
    public static int[] styleableIds30=new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968779,
            2130968780, 2130968784, 2130968785, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794,
            2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968807, 2130968823,
            2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130969048, 2130969178, 2130969192,
            2130969197, 2130969622, 2130969648, 2130969656, 2130969670, 2130969836, 2130969851};
    public static int[] styleableIds31=new int[]{2130968778, 2130968799, 2130968800, 2130968801, 2130969645, 2130969683, 2130969685};
    public static int[] styleableIds32=new int[]{2130969213, 2130969215, 2130969216};
    public static int[] styleableIds33=new int[]{2130968819, 2130968822};
    public static int[] styleableIds34=new int[]{2130968820, 2130969418, 2130969646};
    public static int[] styleableIds35=new int[]{2130968834, 2130968835, 2130968836, 2130968928, 2130969066, 2130969067, 2130969068,
            2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969081, 2130969148, 2130969444, 2130969630,
            2130969632, 2130969728, 2130969885, 2130969887, 2130969888, 2130969895, 2130969898, 2130969901};
    public static int[] styleableIds36=new int[]{2130969281, 2130969282};
    public static int[] styleableIds37=new int[]{16843173, 16843551, 16844359, 2130968631, 2130969261};
    public static int[] styleableIds38=new int[]{16843015, 2130968731, 2130968741, 2130968742};
    public static int[] styleableIds39=new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639,
            2130968688, 2130968689, 2130968690, 2130968771, 2130968910, 2130968911, 2130969007, 2130969116, 2130969117,
            2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
            2130969127, 2130969128, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969168, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
            2130969330, 2130969331, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
            2130969344, 2130969355, 2130969506, 2130969507, 2130969556, 2130969564, 2130969570, 2130969599, 2130969600,
            2130969601, 2130969927, 2130969929, 2130969931, 2130969961};
    public static int[] styleableIds40=new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968688, 2130968689, 2130968690, 2130968771,
            2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968907, 2130968910, 2130968911, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
            2130969126, 2130969127, 2130969128, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969168,
            2130969274, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969330, 2130969331, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969344, 2130969349, 2130969355};
    public static int[] styleableIds41=new int[]{2130968913, 2130969569};
    public static int[] styleableIds42=new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968636, 2130968639, 2130968688, 2130968689, 2130968690, 2130968771, 2130968906, 2130968910, 2130968911,
            2130968981, 2130969007, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969130, 2130969131, 2130969132,
            2130969133, 2130969134, 2130969168, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969330, 2130969331, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969344, 2130969355, 2130969506, 2130969507, 2130969556, 2130969564, 2130969570,
            2130969601, 2130969716, 2130969929, 2130969931};
    public static int[] styleableIds43=new int[]{2130969260, 2130969726};
    /**
     * styleableIds44 has 7 entries with 16842931 first. Its last valid position is 6, reading
     * 2130969343.
     */
    public static int[] styleableIds44=new int[]{16842931, 2130969278, 2130969279, 2130969280, 2130969329, 2130969342, 2130969343};
    public static int[] styleableIds45=new int[]{2130968647, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960,
            2130968962, 2130968963, 2130968964, 2130969452};
    public static int[] styleableIds46=new int[]{2130968645, 2130968646, 2130968687, 2130968842, 2130969012, 2130969153, 2130969692,
            2130969857};
    /**
     * styleableIds47 has the single entry 2130969030, at position 0. styleableIds48 holds the same
     * id at position 1, after 2130968833.
     */
    public static int[] styleableIds47=new int[]{2130969030};
    public static int[] styleableIds48=new int[]{2130968833, 2130969030, 2130969074, 2130969075, 2130969178, 2130969670, 2130969675};
    /**
     * styleableIds51 is the first entry of styleableIds49 on its own. Position 0 reads 2130968691
     * in both arrays, while position 1 exists only in styleableIds49.
     */
    public static int[] styleableIds49=new int[]{2130968691, 2130968692};
    public static int[] styleableIds50=new int[]{16842766, 2130968668, 2130968669, 2130968706, 2130969030, 2130969048, 2130969089,
            2130969090, 2130969178, 2130969190, 2130969442, 2130969595, 2130969622, 2130969648, 2130969656, 2130969670,
            2130969948};
    public static int[] styleableIds51=new int[]{2130968691};
    public static int[] styleableIds52=new int[]{2130969247, 2130969361};
    /**
     * styleableIds53 holds 8 consecutive ids. Position p is 2130969137 + p, from 2130969137 at 0
     * to 2130969144 at 7.
     */
    public static int[] styleableIds53=new int[]{2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969144};
    public static int[] styleableIds54=new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969135, 2130969145, 2130969146,
            2130969147, 2130969936};
    public static int[] styleableIds55=new int[]{16843017, 16843264, 2130969150};
    /**
     * 16842961 is at position 2 in this 3-entry array but at position 1 in the 2-entry
     * styleableIds57. Position 2 reaches it here and throws there.
     */
    public static int[] styleableIds56=new int[]{16842755, 16842960, 16842961};
    public static int[] styleableIds57=new int[]{16842755, 16842961};
    public static int[] styleableIds58=new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] styleableIds59=new int[]{16843173, 16844052};
    public static int[] styleableIds60=new int[]{2130968633, 2130968703, 2130968725, 2130968929, 2130968950, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969538, 2130969624, 2130969625, 2130969627, 2130969963};
    public static int[] styleableIds61=new int[]{2130969387, 2130969388, 2130969389, 2130969540, 2130969542, 2130969543, 2130969545,
            2130969547};
    /**
     * styleableIds62 has 19 entries, valid positions 0 to 18, ending with 2130969931 at 18.
     */
    public static int[] styleableIds62=new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968954, 2130969152, 2130969506, 2130969508, 2130969927, 2130969929,
            2130969931};
    /**
     * styleableIds63 and styleableIds65 both have 21 entries and match through position 15. From
     * 16 on they are shifted by one: here position 16 is 2130969965, while in styleableIds65 it is
     * 2130969964. The same position can read different ids in the two arrays.
     */
    public static int[] styleableIds63=new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968954, 2130969152, 2130969506, 2130969508, 2130969929, 2130969931, 2130969965, 2130969966,
            2130969967, 2130969968, 2130969969};
    public static int[] styleableIds64=new int[]{2130968954, 2130969007, 2130969152, 2130969258, 2130969508, 2130969556, 2130969558,
            2130969559, 2130969560, 2130969561, 2130969686, 2130969929};
    public static int[] styleableIds65=new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968954, 2130969152, 2130969506, 2130969508, 2130969929, 2130969931, 2130969964, 2130969965,
            2130969966, 2130969967, 2130969968};
    public static int[] styleableIds66=new int[]{2130969152, 2130969508, 2130969509, 2130969510, 2130969528, 2130969530, 2130969531,
            2130969933, 2130969934, 2130969935, 2130969958, 2130969959, 2130969960};
    /**
     * styleableIds67 has 76 entries, valid positions 0 to 75. Its first entry, 16842948, is also
     * position 0 of styleableIds39, styleableIds40, styleableIds42 and the single-entry
     * styleableIds142.
     */
    public static int[] styleableIds67=new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968688, 2130968689, 2130968690, 2130968771, 2130968910, 2130968911, 2130969168, 2130969283, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969330, 2130969331,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969344, 2130969355,
            2130969441, 2130969447, 2130969455, 2130969459};
    public static int[] styleableIds68=new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968993, 2130969001, 2130969448,
            2130969668};
    public static int[] styleableIds69=new int[]{16842931, 16842996, 16842997, 16843137};
    public static int[] styleableIds70=new int[]{2130969210, 2130969214, 2130969923};
    public static int[] styleableIds71=new int[]{16843436, 16843437};
    public static int[] styleableIds72=new int[]{2130968661, 2130968662, 2130968663, 2130968664, 2130968668};
    /**
     * styleableIds73 holds 6 consecutive ids. Position p is 2130969390 + p, so position 5 is
     * 2130969395.
     */
    public static int[] styleableIds73=new int[]{2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395};
    public static int[] styleableIds74=new int[]{16843296, 16843916, 2130969020, 2130969678, 2130969679, 2130969680, 2130969681};
    public static int[] styleableIds75=new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669,
            2130968938, 2130969030, 2130969191, 2130969193, 2130969194, 2130969195, 2130969198, 2130969199, 2130969622,
            2130969648, 2130969656, 2130969729, 2130969730, 2130969900};
    public static int[] styleableIds76=new int[]{16842766, 2130968777, 2130969645, 2130969685};
    public static int[] styleableIds77=new int[]{16843277, 2130968668, 2130968967, 2130968968, 2130968969, 2130968970, 2130969523,
            2130969606, 2130969981, 2130969982, 2130969983};
    public static int[] styleableIds78=new int[]{16843191, 16843192, 16843193, 16843194, 2130969228, 2130969240, 2130969241, 2130969248,
            2130969249, 2130969254};
    public static int[] styleableIds79=new int[]{16843237, 2130968753, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784,
            2130969622, 2130969648, 2130969656, 2130969720, 2130969729, 2130969730};
    public static int[] styleableIds80=new int[]{16843015, 2130968731, 2130968733, 2130968735, 2130968736, 2130968741, 2130968770,
            2130968786, 2130969052, 2130969059, 2130969950};
    public static int[] styleableIds81=new int[]{2130969721, 2130969722};
    public static int[] styleableIds82=new int[]{2130968994, 2130968999, 2130969000, 2130969002, 2130969267};
    public static int[] styleableIds83=new int[]{2130968741, 2130969950};
    public static int[] styleableIds84=new int[]{2130969648, 2130969656};
    public static int[] styleableIds85=new int[]{2130969861, 2130969862, 2130969863, 2130969864, 2130969918, 2130969919, 2130969920};
    /**
     * styleableIds86 and styleableIds87 have the same length and differ only at position 0:
     * 16843958 here, 16842804 there. Positions 1 and 2 read the same ids in both.
     */
    public static int[] styleableIds86=new int[]{16843958, 16844159, 2130969360};
    public static int[] styleableIds87=new int[]{16842804, 16844159, 2130969360};
    public static int[] styleableIds88=new int[]{2130968668, 2130968821, 2130969259};
    public static int[] styleableIds89=new int[]{2130969380, 2130969382, 2130969516, 2130969738, 2130969886};
    public static int[] styleableIds90=new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] styleableIds91=new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968914,
            2130969198, 2130969199, 2130969526, 2130969663, 2130969908};
    public static int[] styleableIds92=new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969594,
            2130969731};
    public static int[] styleableIds93=new int[]{2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465};
    public static int[] styleableIds94=new int[]{2130968636, 2130968639, 2130969007, 2130969505, 2130969507, 2130969556, 2130969599,
            2130969600, 2130969601, 2130969929};
    public static int[] styleableIds95=new int[]{2130969529, 2130969532};
    public static int[] styleableIds96=new int[]{2130968642, 2130968951, 2130969274, 2130969466, 2130969506, 2130969671};
    public static int[] styleableIds97=new int[]{2130968971, 2130969275};
    public static int[] styleableIds98=new int[]{2130969788, 2130969789, 2130969790};
    public static int[] styleableIds99=new int[]{16843093, 16843097, 16843173, 2130969386, 2130969648};
    public static int[] styleableIds100=new int[]{2130968615, 2130968668, 2130969030, 2130969226, 2130969227, 2130969232, 2130969233,
            2130969237, 2130969238, 2130969239, 2130969251, 2130969252, 2130969253, 2130969254, 2130969264, 2130969449};
    public static int[] styleableIds101=new int[]{2130969171, 2130969235, 2130969451, 2130969540, 2130969545, 2130969547, 2130969648,
            2130969656};
    public static int[] styleableIds102=new int[]{16842931, 16842964, 16842973, 16843039, 2130968709, 2130968999, 2130969000, 2130969018,
            2130969030, 2130969171, 2130969227, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969239,
            2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969250, 2130969252,
            2130969254, 2130969255, 2130969449, 2130969648, 2130969656, 2130969732, 2130969733, 2130969734, 2130969735,
            2130969909};
    public static int[] styleableIds103=new int[]{2130968818, 2130969786};
    public static int[] styleableIds104=new int[]{2130968649, 2130969004, 2130969005, 2130969006, 2130969359, 2130969437, 2130969446,
            2130969511, 2130969521, 2130969534, 2130969623, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704,
            2130969910, 2130969911, 2130969912};
    public static int[] styleableIds105=new int[]{16843126, 16843465, 2130969537};
    public static int[] styleableIds106=new int[]{2130969717};
    public static int[] styleableIds107=new int[]{16842972, 16843551, 2130969317, 2130969506, 2130969961};
    public static int[] styleableIds108=new int[]{2130969418};
    public static int[] styleableIds109=new int[]{2130969457, 2130969953};
    public static int[] styleableIds110=new int[]{2130969539, 2130969546};
    public static int[] styleableIds111=new int[]{16842948, 16842987, 16842993, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
            2130969276, 2130969621, 2130969691, 2130969706};
    public static int[] styleableIds112=new int[]{2130969220};
    public static int[] styleableIds113=new int[]{2130968698};
    public static int[] styleableIds114=new int[]{16842804, 16843087, 16843088, 2130968668, 2130968972, 2130968975, 2130969030, 2130969149,
            2130969179, 2130969516, 2130969729, 2130969730, 2130969884};
    public static int[] styleableIds115=new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637,
            2130968638, 2130968651, 2130968658, 2130968668, 2130968823, 2130968904, 2130968974, 2130969155, 2130969171,
            2130969179, 2130969200, 2130969273, 2130969602, 2130969603, 2130969633, 2130969634, 2130969635, 2130969736,
            2130969745, 2130969949, 2130969962};
    public static int[] styleableIds116=new int[]{2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968939, 2130968940,
            2130968941, 2130968942, 2130968943};
    public static int[] styleableIds117=new int[]{2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927,
            2130969648, 2130969656, 2130969729, 2130969730};
    public static int[] styleableIds118=new int[]{16843039, 16843040, 16843840, 2130968668, 2130968693, 2130968932, 2130969648, 2130969656};
    public static int[] styleableIds119=new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969169, 2130969170, 2130969262,
            2130969263, 2130969458, 2130969858, 2130969859, 2130969860, 2130969865, 2130969866, 2130969867, 2130969871,
            2130969872, 2130969873, 2130969874, 2130969875, 2130969879, 2130969880, 2130969881, 2130969914, 2130969915,
            2130969916, 2130969921, 2130969922, 2130969923};
    public static int[] styleableIds120=new int[]{2130969688, 2130969689, 2130969690};
    public static int[] styleableIds121=new int[]{16843039, 2130968613, 2130968640, 2130968665, 2130968668, 2130968669, 2130969030,
            2130969438, 2130969648, 2130969656};
    public static int[] styleableIds122=new int[]{16842930, 16843126, 16843131, 16843362, 2130969578};
    public static int[] styleableIds123=new int[]{16842960, 2130968912};
    public static int[] styleableIds124=new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleableIds125=new int[]{16843161};
    public static int[] styleableIds126=new int[]{2130968976};
    public static int[] styleableIds127=new int[]{16843044, 16843045, 16843074, 2130969673, 2130969699, 2130969749, 2130969750, 2130969754,
            2130969868, 2130969869, 2130969870, 2130969913, 2130969925, 2130969926};
    /**
     * styleableIds128 holds only 2130969950 at position 0. The same id is at position 1 in the
     * 2-entry styleableIds83.
     */
    public static int[] styleableIds128=new int[]{2130969950};
    public static int[] styleableIds129=new int[]{16842754, 16842994, 16843087};
    /**
     * styleableIds130 has 27 entries. Ids run consecutively from 2130969757 only through position
     * 21 (2130969778). Because 2130969779 is absent, position 22 holds 2130969780, so 2130969757 +
     * p stops holding from there on.
     */
    public static int[] styleableIds130=new int[]{2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763,
            2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772,
            2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969780, 2130969781, 2130969783,
            2130969784, 2130969785};
    public static int[] styleableIds131=new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969136, 2130969146, 2130969791, 2130969846};
    public static int[] styleableIds132=new int[]{2130969841};
    /**
     * styleableIds133 has 74 entries, valid positions 0 to 73. Its last entry, 2130969744, is
     * reached by the largest index value in the class.
     */
    public static int[] styleableIds133=new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968714,
            2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723,
            2130968724, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968952, 2130968953,
            2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969053,
            2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969060, 2130969061, 2130969065, 2130969173,
            2130969174, 2130969175, 2130969176, 2130969182, 2130969183, 2130969184, 2130969185, 2130969551, 2130969552,
            2130969553, 2130969554, 2130969555, 2130969566, 2130969567, 2130969568, 2130969591, 2130969592, 2130969593,
            2130969648, 2130969656, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715,
            2130969742, 2130969743, 2130969744};
    public static int[] styleableIds134=new int[]{16842804, 2130969046, 2130969047};
    public static int[] styleableIds135=new int[]{16842927, 16843072, 2130968732, 2130968831, 2130968832, 2130968915, 2130968916,
            2130968917, 2130968918, 2130968919, 2130968920, 2130969379, 2130969381, 2130969439, 2130969449, 2130969514,
            2130969515, 2130969578, 2130969737, 2130969739, 2130969740, 2130969885, 2130969889, 2130969890, 2130969891,
            2130969892, 2130969893, 2130969894, 2130969896, 2130969897};
    public static int[] styleableIds136=new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668,
            2130969669};
    public static int[] styleableIds137=new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969927};
    public static int[] styleableIds138=new int[]{16842960, 2130968657, 2130968908, 2130968909, 2130969024, 2130969275, 2130969503,
            2130969556, 2130969707, 2130969928, 2130969930};
    public static int[] styleableIds139=new int[]{2130968912, 2130969615, 2130969616, 2130969617, 2130969618};
    public static int[] styleableIds140=new int[]{16842752, 16842970, 2130969541, 2130969544, 2130969856};
    public static int[] styleableIds141=new int[]{16842964, 2130968668, 2130968669};
    public static int[] styleableIds142=new int[]{16842948};
    /**
     * styleableIds143 is the last field and has 3 entries, valid positions 0 to 2. Its first
     * entry, 16842960, is also the first entry of styleableIds9 and styleableIds123.
     */
    public static int[] styleableIds143=new int[]{16842960, 16842994, 16842995};
}
