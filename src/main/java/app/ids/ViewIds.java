/*
 * Defines a flat table of named int constants, all literals that share the upper half 0x7f09 and
 * differ only in the lower 16 bits, which run from 0x0000 up to 0x0180. No method, field state or
 * computation lives here; each member is public static final and set from a literal, so each is a
 * compile-time constant that the compiler copies into every class using it and that may serve as a
 * switch case label. Declarations are grouped by name prefix, such as uroflowmeter, pdf, stateView
 * and the howTo pages, while the values follow a different order. Adjacent lines therefore often
 * hold non-adjacent numbers, and one numeric run can be split across distant declarations.
 */
package app.ids;

/**
 * Being final, the class cannot be subclassed to add or shadow ids; as no constructor is declared,
 * Java supplies an implicit one, but every member is static, so callers read the constants through
 * the class name.
 */
public final class ViewIds {
    /**
     * META, CTRL, FUNCTION, ALT, SHIFT and SYM hold the six lowest values, 0x7f090000 through
     * 0x7f090005, yet are declared in three places: here, beside action_bar, and in the block that
     * starts with ALT.
     */
    public static final int META = 0x7f090003;
    /**
     * Logs and debuggers usually print these ints in decimal: 0x7f090001 is 127 × 16777216 + 9 ×
     * 65536 + 1 = 2130706432 + 589824 + 1 = 2131296257, and every value stays positive because the
     * top byte 0x7f is below 0x80.
     */
    public static final int CTRL = 0x7f090001;
    /**
     * The action_* ids fill the run 0x0006 to 0x0017, shared with the action_bar_*, action_menu_*,
     * action_mode_* and action_text ids declared near the end; action_scan_for_devices at 0x0016
     * sits between action_mode_close_button 0x0015 and action_text 0x0017.
     */
    public static final int action_bar = 0x7f090006;
    public static final int action_container = 0x7f09000d;
    public static final int action_context_bar = 0x7f09000e;
    public static final int action_divider = 0x7f09000f;
    public static final int action_image = 0x7f090010;
    public static final int action_scan_for_devices = 0x7f090016;
    /**
     * FUNCTION at 0x7f090002 is the value between CTRL (0x...01) and META (0x...03), although it
     * is declared apart from both.
     */
    public static final int FUNCTION = 0x7f090002;
    /**
     * ghost_view 0x0057 lies between forever 0x0056 and gluTextView 0x0058, so a generic name and
     * a screen id sit next to each other in value.
     */
    public static final int ghost_view = 0x7f090057;
    /**
     * mainContent 0x00ad opens the run of main* ids that ends at mainUrineAnalyzerImageView
     * 0x00b3; the logo image id is 0x00ae and the four main buttons take 0x00af to 0x00b2.
     */
    public static final int mainContent = 0x7f0900ad;
    /**
     * versionTextView 0x017a sits just above vcTextView 0x0179 and just below vertical 0x017b.
     */
    public static final int versionTextView = 0x7f09017a;
    /**
     * navigation_header_container 0x00cd directly follows myDevicesToolbar 0x00cc, which closes
     * the myAnalyzes and myDevices run.
     */
    public static final int navigation_header_container = 0x7f0900cd;
    /**
     * helpAppBar 0x005d and helpToolbar 0x005e are adjacent values even though they are declared
     * far apart.
     */
    public static final int helpAppBar = 0x7f09005d;
    /**
     * textStart 0x0148 follows textSpacerNoButtons 0x0146 and textSpacerNoTitle 0x0147 and
     * precedes text_input_password_toggle 0x0149.
     */
    public static final int textStart = 0x7f090148;
    public static final int mainEttaLogoImageView = 0x7f0900ae;
    public static final int mainUrineAnalyzerImageView = 0x7f0900b3;
    /** Uroflowmeter activity toolbar */
    public static final int uroflowmeterToolbar = 0x7f090176;
    /** Uroflowmeter activity top divider */
    public static final int uroflowmeterTopDivider = 0x7f090177;
    /** Uroflowmeter activity bottom divider */
    public static final int uroflowmeterBottomDivider = 0x7f09015d;
    /** Uroflowmeter activity instructions title text view */
    public static final int uroflowmeterInstructionsTitleTextView = 0x7f090162;
    /**
     * All 27 uroflowmeter* ids fill 0x015d to 0x0177 without a gap, in the order of their names
     * rather than their screen order, so the first, fourth, second and third instruction ids read
     * 0x015e, 0x0160, 0x0170 and 0x0174.
     */
    public static final int uroflowmeterFirstInstructionTextView = 0x7f09015e;
    public static final int uroflowmeterSecondInstructionTextView = 0x7f090170;
    public static final int uroflowmeterThirdInstructionTextView = 0x7f090174;
    public static final int uroflowmeterFourthInstructionTextView = 0x7f090160;
    /**
     * Each point id is exactly one above the instruction id with the same ordinal: first 0x015e
     * and 0x015f, second 0x0170 and 0x0171, third 0x0174 and 0x0175, fourth 0x0160 and 0x0161.
     */
    public static final int uroflowmeterFirstPointTextView = 0x7f09015f;
    public static final int uroflowmeterSecondPointTextView = 0x7f090171;
    public static final int uroflowmeterThirdPointTextView = 0x7f090175;
    public static final int uroflowmeterFourthPointTextView = 0x7f090161;
    /** Uroflowmeter activity start measurements button */
    public static final int uroflowmeterStartButton = 0x7f090172;
    /** Uroflowmeter activity stop measurements button */
    public static final int uroflowmeterStopButton = 0x7f090173;
    /** Uroflowmeter activity load the measurements from the device memory button */
    public static final int uroflowmeterLoadFromMemButton = 0x7f090163;
    /** Uroflowmeter activity result toolbar */
    public static final int uroflowmeterResultToolbar = 0x7f09016f;
    /** Uroflowmeter activity result date of analysis */
    public static final int uroflowmeterResultDateOfAnalyseTextView = 0x7f090167;
    /**
     * uroflowmeterResultDivider 0x0168 lies between uroflowmeterResultDateOfAnalyseTextView 0x0167
     * and uroflowmeterResultMaxSpeedTextView 0x0169.
     */
    public static final int uroflowmeterResultDivider = 0x7f090168;
    /** Uroflowmeter activity result title text view */
    public static final int uroflowmeterResultTitleTextView = 0x7f09016e;
    /** Uroflowmeter activity result maximum flow rate text view*/
    public static final int uroflowmeterResultMaxSpeedTextView = 0x7f090169;
    /** Uroflowmeter activity result average flow rate text view*/
    public static final int uroflowmeterResultAverageSpeedTextView = 0x7f090164;
    /** Uroflowmeter activity result Common Volume text view*/
    public static final int uroflowmeterResultCommonVolumeTextView = 0x7f090166;
    /** Uroflowmeter activity result Start Time of excretion text view*/
    public static final int uroflowmeterResultPeeStartTimeTextView = 0x7f09016c;
    /** Uroflowmeter activity result Duration of excretion text view*/
    public static final int uroflowmeterResultPeeDurationTextView = 0x7f09016b;
    /**
     * uroflowmeterResultPeeCommonDurationTextView 0x016a and uroflowmeterResultPeeDurationTextView
     * 0x016b differ by one and their names differ only by Common, so swapping them compiles
     * without complaint yet targets the other value.
     */
    public static final int uroflowmeterResultPeeCommonDurationTextView = 0x7f09016a;
    /**
     * uroflowmeterResultSendButton 0x016d sits between uroflowmeterResultPeeStartTimeTextView
     * 0x016c and uroflowmeterResultTitleTextView 0x016e.
     */
    public static final int uroflowmeterResultSendButton = 0x7f09016d;
    /** Uroflowmeter activity result chart */
    public static final int uroflowmeterResultChart = 0x7f090165;
    /**
     * The 13 pdfUroflowmeter* ids cover 0x00ed to 0x00f9 continuously; this one, 0x00f8, is second
     * highest, just under pdfUroflowmeterVolumeTextView 0x00f9.
     */
    public static final int pdfUroflowmeterView = 0x7f0900f8;
    /** Uroflowmeter pdf header */
    public static final int pdfUroflowmeterHeader = 0x7f0900f2;
    /** Uroflowmeter pdf bottom view */
    public static final int pdfUroflowmeterBottomView = 0x7f0900ef;
    /** Uroflowmeter pdf title text view */
    public static final int pdfUroflowmeterTitleTextView = 0x7f0900f7;
    /**
     * pdfHeaderImageView 0x00db belongs to neither pdf run by value: it sits directly below
     * pdfUrineAnalyzerAnalysisDateTextView 0x00dc, although it is declared among the uroflowmeter
     * pdf ids.
     */
    public static final int pdfHeaderImageView = 0x7f0900db;
    /** Uroflowmeter pdf table */
    public static final int pdfUroflowmeterTable = 0x7f0900f5;
    /** Uroflowmeter pdf analysis date text view */
    public static final int pdfUroflowmeterAnalysisDateTextView = 0x7f0900ed;
    /** Uroflowmeter pdf urinate time text view */
    public static final int pdfUroflowmeterTimeTextView = 0x7f0900f6;
    /** Uroflowmeter pdf urine volume text view */
    public static final int pdfUroflowmeterVolumeTextView = 0x7f0900f9;
    /** Uroflowmeter pdf max speed text view */
    public static final int pdfUroflowmeterMaxSpeedTextView = 0x7f0900f3;
    /** Uroflowmeter pdf average speed text view */
    public static final int pdfUroflowmeterAverageSpeedTextView = 0x7f0900ee;
    /** Uroflowmeter pdf urinate start time text view */
    public static final int pdfUroflowmeterStartTimeTextView = 0x7f0900f4;
    /** Uroflowmeter pdf common urinate time text view */
    public static final int pdfUroflowmeterCommonTimeTextView = 0x7f0900f0;
    /** Uroflowmeter pdf graph image view */
    public static final int pdfUroflowmeterGraphImageView = 0x7f0900f1;
    /**
     * The myAnalyzes* and myDevices* ids together fill 0x00bb to 0x00cc, ten plus eight giving 18
     * values, but they are declared in mixed order here and partly near the end.
     */
    public static final int myDevicesDeviceNameTextView = 0x7f0900c8;
    public static final int textSpacerNoButtons = 0x7f090146;
    public static final int myAnalyzesTypeOfDeviceTextView = 0x7f0900c4;
    /**
     * textSpacerNoTitle 0x0147 is one above textSpacerNoButtons 0x0146, although another id is
     * declared between them.
     */
    public static final int textSpacerNoTitle = 0x7f090147;
    public static final int myAnalyzesDeleteView = 0x7f0900bc;
    public static final int myAnalyzesDeviceImageView = 0x7f0900bd;
    /**
     * myAnalyzesProgressBar 0x00c0 and myDevicesProgressBar 0x00ca share a name pattern yet hold
     * separate values, as do the two recycler view ids 0x00c1 and 0x00cb.
     */
    public static final int myAnalyzesProgressBar = 0x7f0900c0;
    public static final int myAnalyzesRecyclerView = 0x7f0900c1;
    public static final int myDevicesRecyclerView = 0x7f0900cb;
    public static final int myDevicesDeviceIconImageView = 0x7f0900c7;
    public static final int myDevicesDefaultDeviceTextView = 0x7f0900c6;
    public static final int myDevicesProgressBar = 0x7f0900ca;
    /** Toolbar of my devices activity */
    public static final int myDevicesToolbar = 0x7f0900cc;
    public static final int myAnalyzesNoAnalyzesTextView = 0x7f0900bf;
    /**
     * title_template 0x0150 falls between titleDividerNoCustom 0x014f and top 0x0151.
     */
    public static final int title_template = 0x7f090150;
    /**
     * The eleven short-named ids sgTextView, phTextView, nitTextView, leuTextView, ketTextView,
     * gluTextView, bldTextView, vcTextView, uroTextView, proTextView and bilTextView are scattered
     * from 0x002a to 0x0179; only bilTextView 0x002a and bldTextView 0x002b are adjacent.
     */
    public static final int sgTextView = 0x7f090119;
    public static final int phTextView = 0x7f0900fb;
    public static final int nitTextView = 0x7f0900cf;
    /**
     * The four main buttons hold consecutive values, Help 0x00af, LoadData 0x00b0, MyAnalyzes
     * 0x00b1 and MyDevices 0x00b2, though they are declared in another order.
     */
    public static final int mainHelpButton = 0x7f0900af;
    public static final int mainMyAnalyzesButton = 0x7f0900b1;
    public static final int mainMyDevicesButton = 0x7f0900b2;
    public static final int mainLoadDataButton = 0x7f0900b0;
    public static final int leuTextView = 0x7f0900a8;
    public static final int ketTextView = 0x7f0900a4;
    public static final int helpToolbar = 0x7f09005e;
    public static final int gluTextView = 0x7f090058;
    /**
     * dialogDefaultDeviceTextView 0x0045 and dialogDeleteDeviceTextView 0x0046 are adjacent and
     * sit between design_navigation_view 0x0044 and dimensions 0x0047.
     */
    public static final int dialogDefaultDeviceTextView = 0x7f090045;
    public static final int dialogDeleteDeviceTextView = 0x7f090046;
    public static final int bldTextView = 0x7f09002b;
    /**
     * myAnalyzesAnalyseDateTextView 0x00bb is the lowest value of the combined myAnalyzes and
     * myDevices run.
     */
    public static final int myAnalyzesAnalyseDateTextView = 0x7f0900bb;
    public static final int myAnalyzesNewRecordTextView = 0x7f0900be;
    public static final int myAnalyzesSwipeView = 0x7f0900c2;
    /** Toolbar of the activity to display the measurement history. */
    public static final int myAnalyzesToolbar = 0x7f0900c3;
    public static final int vcTextView = 0x7f090179;
    public static final int uroTextView = 0x7f09015c;
    public static final int proTextView = 0x7f0900fd;
    public static final int bilTextView = 0x7f09002a;
    /**
     * The pdfUrineAnalyzer* ids span 0x00dc to 0x00ec, 17 values; this block holds 16 of them, and
     * the missing 0x00de is pdfUrineAnalyzerBilirubinTextView, declared among the generic names.
     */
    public static final int pdfUrineAnalyzerTitleTextView = 0x7f0900e9;
    public static final int pdfUrineAnalyzerUrinePhTextView = 0x7f0900ea;
    public static final int pdfUrineAnalyzerUrobilinogenTextView = 0x7f0900eb;
    public static final int pdfUrineAnalyzerTable = 0x7f0900e8;
    public static final int pdfUrineAnalyzerView = 0x7f0900ec;
    public static final int pdfUrineAnalyzerRelativeDensityTextView = 0x7f0900e7;
    public static final int pdfUrineAnalyzerProteinTextView = 0x7f0900e6;
    public static final int pdfUrineAnalyzerNitritesTextView = 0x7f0900e5;
    public static final int pdfUrineAnalyzerLeukocyteTextView = 0x7f0900e4;
    public static final int pdfUrineAnalyzerKetoneBodiesTextView = 0x7f0900e3;
    /**
     * pdfUrineAnalyzerHeader 0x00e2 and pdfUroflowmeterHeader 0x00f2 are separate values, so each
     * pdf layout has its own header id.
     */
    public static final int pdfUrineAnalyzerHeader = 0x7f0900e2;
    public static final int pdfUrineAnalyzerGlucoseTextView = 0x7f0900e1;
    public static final int pdfUrineAnalyzerBloodInUrineTextView = 0x7f0900df;
    public static final int pdfUrineAnalyzerBottomView = 0x7f0900e0;
    public static final int pdfUrineAnalyzerAscorbicAcidTextView = 0x7f0900dd;
    public static final int pdfUrineAnalyzerAnalysisDateTextView = 0x7f0900dc;
    /**
     * The 17 stateView* ids fill 0x012c to 0x013c without a gap; stateViewCompleteNoButton 0x012c
     * is the lowest.
     */
    public static final int stateViewCompleteTextView = 0x7f09012d;
    public static final int stateViewCompleteNoButton = 0x7f09012c;
    public static final int stateViewCompleteYesButton = 0x7f09012e;
    public static final int stateViewEmptyCloseButton = 0x7f09012f;
    public static final int stateViewEmptyContainer = 0x7f090130;
    public static final int stateViewErrorContainer = 0x7f090131;
    public static final int stateViewErrorNoButton = 0x7f090132;
    public static final int stateViewErrorRetryButton = 0x7f090133;
    public static final int stateViewErrorTextView = 0x7f090134;
    /**
     * From stateViewTitle down to stateViewProgressBar the declarations run in descending value
     * order, 0x013c to 0x0135.
     */
    public static final int stateViewTitle = 0x7f09013c;
    public static final int stateViewStateLoadData = 0x7f09013b;
    public static final int stateViewStateDeleteData = 0x7f09013a;
    public static final int stateViewStateConnected = 0x7f090139;
    public static final int stateViewSpace = 0x7f090138;
    public static final int stateViewProgressContainer = 0x7f090137;
    public static final int stateViewProgressComplete = 0x7f090136;
    public static final int stateViewProgressBar = 0x7f090135;

    /**
     * Each howToAnalyse page owns four consecutive ids in the order Barrier, InfoTextView,
     * InstructionImageView, NumberTextView; for the second page that is 0x006d to 0x0070, with the
     * barrier declared last.
     */
    public static final int howToAnalyseSecondPageInfoTextView = 0x7f09006e;
    public static final int howToAnalyseSecondPageInstructionImageView =0x7f09006f;
    public static final int howToAnalyseSecondPageNumberTextView =0x7f090070;
    public static final int howToAnalyseSecondPageBarrier=0x7f09006d;

    /**
     * The first page takes 0x0064 to 0x0067, directly above howToAnalyseFiftyPercentGuideline
     * 0x0063.
     */
    public static final int howToAnalyseFirstPageInfoTextView = 0x7f090065;
    public static final int howToAnalyseFirstPageInstructionImageView =0x7f090066;
    public static final int howToAnalyseFirstPageNumberTextView =0x7f090067;
    public static final int howToAnalyseFirstPageBarrier=0x7f090064;
    /**
     * The three guideline ids sit around the page blocks: fifty percent 0x0063 below the first
     * page, forty-five percent 0x0068 between the first page and the fourth page, thirty percent
     * 0x0075 just above the third page.
     */
    public static final int howToAnalyseFiftyPercentGuideline=0x7f090063;
    public static final int howToAnalyseFortyFivePercentGuideline=0x7f090068;
    public static final int howToAnalyseThirtyPercentGuideline=0x7f090075;

    /**
     * The third page takes 0x0071 to 0x0074, immediately after the second page's 0x0070.
     */
    public static final int howToAnalyseThirdPageInfoTextView = 0x7f090072;
    public static final int howToAnalyseThirdPageInstructionImageView =0x7f090073;
    public static final int howToAnalyseThirdPageNumberTextView =0x7f090074;
    public static final int howToAnalyseThirdPageBarrier=0x7f090071;

    /**
     * The fourth page takes 0x0069 to 0x006c, below the second page, so the pages in value order
     * are first, fourth, second, third.
     */
    public static final int howToAnalyseFourthPageInfoTextView = 0x7f09006a;
    public static final int howToAnalyseFourthPageInstructionImageView =0x7f09006b;
    public static final int howToAnalyseFourthPageNumberTextView =0x7f09006c;
    public static final int howToAnalyseFourthPageBarrier=0x7f090069;

    /**
     * The howToLoad ids run from 0x008c to 0x0099: howToLoadAnalysesInApp, the first page 0x008d
     * to 0x0090, the forty-five percent guideline 0x0091, then the second and third pages, so here
     * page order and value order agree.
     */
    public static final int howToLoadFirstPageBarrier=0x7f09008d;
    public static final int howToLoadFirstPageInfoTextView = 0x7f09008e;
    public static final int howToLoadFirstPageInstructionImageView=0x7f09008f;
    public static final int howToLoadFirstPageNumberTextView=0x7f090090;
    public static final int howToLoadFortyFivePercentGuideline=0x7f090091;

    public static final int howToLoadSecondPageBarrier=0x7f090092;
    public static final int howToLoadSecondPageInfoTextView = 0x7f090093;
    public static final int howToLoadSecondPageInstructionImageView=0x7f090094;
    public static final int howToLoadSecondPageNumberTextView=0x7f090095;

    public static final int howToLoadThirdPageBarrier=0x7f090096;
    public static final int howToLoadThirdPageInfoTextView = 0x7f090097;
    public static final int howToLoadThirdPageInstructionImageView=0x7f090098;
    public static final int howToLoadThirdPageNumberTextView=0x7f090099;

    /**
     * howToLoadAnalysesInApp 0x008c is directly below howToLoadFirstPageBarrier 0x008d and
     * directly above howToConnectThirdPageNumberTextView 0x008b.
     */
    public static final int howToLoadAnalysesInApp = 0x7f09008c;

    /**
     * howToAnalyseAppButton 0x0062 is the lowest of all howTo ids.
     */
    public static final int howToAnalyseAppButton = 0x7f090062;
    /**
     * The howToConnect ids fill 0x0076 to 0x008b, 22 values: this one, four pages of four, four
     * guidelines, and a fifth first-page id for the logo image at 0x007c, right after the first
     * page number text view.
     */
    public static final int howToConnectAnalyserToPhone=0x7f090076;
    public static final int howToConnectFirstPageBarrier=0x7f090078;
    public static final int howToConnectFirstPageInfoTextView=0x7f090079;
    public static final int howToConnectFirstPageInstructionImageView=0x7f09007a;
    public static final int howToConnectFirstPageNumberTextView=0x7f09007b;
    public static final int howToConnectFirstPagePlayMarketLogoImageView=0x7f09007c;
    public static final int howToConnectFourthPageBarrier=0x7f090080;
    public static final int howToConnectFourthPageInfoTextView=0x7f090081;
    public static final int howToConnectFourthPageInstructionImageView=0x7f090082;
    public static final int howToConnectFourthPageNumberTextView=0x7f090083;
    /**
     * The forty-eight, forty-five and forty percent guidelines take 0x007d, 0x007e and 0x007f,
     * between the first and fourth pages, while the fifty percent guideline 0x0077 sits below the
     * first page.
     */
    public static final int howToConnectFortyEightPercentGuideline=0x7f09007d;
    public static final int howToConnectFortyFivePercentGuideline=0x7f09007e;
    public static final int howToConnectFortyPercentGuideline=0x7f09007f;
    public static final int howToConnectFiftyPercentGuideline=0x7f090077;
    public static final int howToConnectSecondPageBarrier=0x7f090084;
    public static final int howToConnectSecondPageInfoTextView=0x7f090085;
    public static final int howToConnectSecondPageInstructionImageView=0x7f090086;
    public static final int howToConnectSecondPageNumberTextView=0x7f090087;
    public static final int howToConnectThirdPageBarrier=0x7f090088;
    public static final int howToConnectThirdPageInfoTextView=0x7f090089;
    public static final int howToConnectThirdPageInstructionImageView=0x7f09008a;
    public static final int howToConnectThirdPageNumberTextView=0x7f09008b;

    /**
     * ALT is exactly 0x7f090000, the bottom of the range, with zero in the low 16 bits.
     */
    public static final int ALT = 0x7f090000;
    public static final int SHIFT = 0x7f090004;
    public static final int SYM = 0x7f090005;
    /**
     * The generic names from here on share the same range and interleave with the screen ids, so a
     * screen id and a layout option name can be numeric neighbours.
     */
    public static final int action_bar_activity_content = 0x7f090007;
    public static final int action_bar_container = 0x7f090008;
    public static final int action_bar_root = 0x7f090009;
    public static final int action_bar_spinner = 0x7f09000a;
    public static final int action_bar_subtitle = 0x7f09000b;
    public static final int action_bar_title = 0x7f09000c;
    public static final int action_menu_divider = 0x7f090011;
    public static final int action_menu_presenter = 0x7f090012;
    public static final int action_mode_bar = 0x7f090013;
    public static final int action_mode_bar_stub = 0x7f090014;
    public static final int action_mode_close_button = 0x7f090015;
    public static final int action_text = 0x7f090017;
    public static final int actions = 0x7f090018;
    public static final int activity_chooser_view_content = 0x7f090019;
    public static final int add = 0x7f09001a;
    public static final int alertTitle = 0x7f09001b;
    public static final int alignBounds = 0x7f09001c;
    public static final int alignMargins = 0x7f09001d;
    public static final int all = 0x7f09001e;
    public static final int always = 0x7f09001f;
    /**
     * The six analyzerResult* ids are contiguous, 0x0020 to 0x0025, between always 0x001f and
     * async 0x0026.
     */
    public static final int analyzerResultDate = 0x7f090020;
    public static final int analyzerResultDivider = 0x7f090021;
    public static final int analyzerResultSendButton = 0x7f090022;
    public static final int analyzerResultTable = 0x7f090023;
    public static final int analyzerResultTitleTextView = 0x7f090024;
    public static final int analyzerResultToolbar = 0x7f090025;
    public static final int async = 0x7f090026;
    public static final int auto = 0x7f090027;
    public static final int barrier = 0x7f090028;
    public static final int beginning = 0x7f090029;
    public static final int blocking = 0x7f09002c;
    public static final int bottom = 0x7f09002d;
    public static final int buttonPanel = 0x7f09002e;
    public static final int center = 0x7f09002f;
    public static final int center_horizontal = 0x7f090030;
    public static final int center_vertical = 0x7f090031;
    public static final int chains = 0x7f090032;
    public static final int checkbox = 0x7f090033;
    public static final int chronometer = 0x7f090034;
    public static final int clip_horizontal = 0x7f090035;
    public static final int clip_vertical = 0x7f090036;
    public static final int collapseActionView = 0x7f090037;
    public static final int container = 0x7f090038;
    public static final int content = 0x7f090039;
    public static final int contentPanel = 0x7f09003a;
    public static final int coordinator = 0x7f09003b;
    public static final int custom = 0x7f09003c;
    public static final int customPanel = 0x7f09003d;
    public static final int decor_content_parent = 0x7f09003e;
    public static final int default_activity_button = 0x7f09003f;
    public static final int design_bottom_sheet = 0x7f090040;
    public static final int design_menu_item_action_area = 0x7f090041;
    public static final int design_menu_item_action_area_stub = 0x7f090042;
    public static final int design_menu_item_text = 0x7f090043;
    public static final int design_navigation_view = 0x7f090044;
    public static final int dimensions = 0x7f090047;
    public static final int direct = 0x7f090048;
    public static final int disableHome = 0x7f090049;
    public static final int edit_query = 0x7f09004a;
    public static final int end = 0x7f09004b;
    public static final int enterAlways = 0x7f09004c;
    public static final int enterAlwaysCollapsed = 0x7f09004d;
    public static final int exitUntilCollapsed = 0x7f09004e;
    public static final int expand_activities_button = 0x7f09004f;
    public static final int expanded_menu = 0x7f090050;
    public static final int fill = 0x7f090051;
    public static final int fill_horizontal = 0x7f090052;
    public static final int fill_vertical = 0x7f090053;
    public static final int filled = 0x7f090054;
    public static final int fixed = 0x7f090055;
    public static final int forever = 0x7f090056;
    public static final int gone = 0x7f090059;
    public static final int group_divider = 0x7f09005a;
    public static final int groups = 0x7f09005b;
    public static final int guideline = 0x7f09005c;
    public static final int home = 0x7f09005f;
    public static final int homeAsUp = 0x7f090060;
    public static final int horizontal = 0x7f090061;
    /**
     * icon 0x009a directly follows howToLoadThirdPageNumberTextView 0x0099.
     */
    public static final int icon = 0x7f09009a;
    public static final int icon_group = 0x7f09009b;
    public static final int ifRoom = 0x7f09009c;
    public static final int image = 0x7f09009d;
    public static final int imageView = 0x7f09009e;
    public static final int imageView2 = 0x7f09009f;
    public static final int info = 0x7f0900a0;
    public static final int invisible = 0x7f0900a1;
    public static final int italic = 0x7f0900a2;
    public static final int item_touch_helper_previous_elevation = 0x7f0900a3;
    public static final int labeled = 0x7f0900a5;
    public static final int largeLabel = 0x7f0900a6;
    public static final int left = 0x7f0900a7;
    public static final int line1 = 0x7f0900a9;
    public static final int line3 = 0x7f0900aa;
    public static final int listMode = 0x7f0900ab;
    public static final int list_item = 0x7f0900ac;
    public static final int masked = 0x7f0900b4;
    public static final int message = 0x7f0900b5;
    public static final int middle = 0x7f0900b6;
    public static final int mini = 0x7f0900b7;
    public static final int mtrl_child_content_container = 0x7f0900b8;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0900b9;
    public static final int multiply = 0x7f0900ba;
    /**
     * myDevicesAppBar 0x00c5 and myDevicesFindDevicesButton 0x00c9 belong to the myDevices run by
     * value though declared here among generic names.
     */
    public static final int myDevicesAppBar = 0x7f0900c5;
    public static final int myDevicesFindDevicesButton = 0x7f0900c9;
    public static final int never = 0x7f0900ce;
    public static final int none = 0x7f0900d0;
    public static final int normal = 0x7f0900d1;
    public static final int notification_background = 0x7f0900d2;
    public static final int notification_main_column = 0x7f0900d3;
    public static final int notification_main_column_container = 0x7f0900d4;
    public static final int outline = 0x7f0900d5;
    public static final int packed = 0x7f0900d6;
    public static final int parallax = 0x7f0900d7;
    public static final int parent = 0x7f0900d8;
    public static final int parentPanel = 0x7f0900d9;
    public static final int parent_matrix = 0x7f0900da;
    /**
     * pdfUrineAnalyzerBilirubinTextView 0x00de fills the gap left in the pdfUrineAnalyzer block,
     * between the ascorbic acid id 0x00dd and the blood id 0x00df.
     */
    public static final int pdfUrineAnalyzerBilirubinTextView = 0x7f0900de;
    public static final int percent = 0x7f0900fa;
    public static final int pin = 0x7f0900fc;
    public static final int progress_circular = 0x7f0900fe;
    public static final int progress_horizontal = 0x7f0900ff;
    public static final int radio = 0x7f090100;
    public static final int right = 0x7f090101;
    public static final int right_icon = 0x7f090102;
    public static final int right_side = 0x7f090103;
    public static final int save_image_matrix = 0x7f090104;
    public static final int save_non_transition_alpha = 0x7f090105;
    public static final int save_scale_type = 0x7f090106;
    public static final int screen = 0x7f090107;
    public static final int scroll = 0x7f090108;
    public static final int scrollIndicatorDown = 0x7f090109;
    public static final int scrollIndicatorUp = 0x7f09010a;
    public static final int scrollView = 0x7f09010b;
    public static final int scrollable = 0x7f09010c;
    public static final int search_badge = 0x7f09010d;
    public static final int search_bar = 0x7f09010e;
    public static final int search_button = 0x7f09010f;
    public static final int search_close_btn = 0x7f090110;
    public static final int search_edit_frame = 0x7f090111;
    public static final int search_go_btn = 0x7f090112;
    public static final int search_mag_icon = 0x7f090113;
    public static final int search_plate = 0x7f090114;
    public static final int search_src_text = 0x7f090115;
    public static final int search_voice_btn = 0x7f090116;
    public static final int select_dialog_listview = 0x7f090117;
    public static final int selected = 0x7f090118;
    public static final int shortcut = 0x7f09011a;
    public static final int showCustom = 0x7f09011b;
    public static final int showHome = 0x7f09011c;
    public static final int showTitle = 0x7f09011d;
    public static final int smallLabel = 0x7f09011e;
    public static final int snackbar_action = 0x7f09011f;
    public static final int snackbar_text = 0x7f090120;
    public static final int snap = 0x7f090121;
    public static final int snapMargins = 0x7f090122;
    public static final int spacer = 0x7f090123;
    public static final int split_action_bar = 0x7f090124;
    public static final int spread = 0x7f090125;
    public static final int spread_inside = 0x7f090126;
    public static final int src_atop = 0x7f090127;
    public static final int src_in = 0x7f090128;
    public static final int src_over = 0x7f090129;
    public static final int standard = 0x7f09012a;
    public static final int start = 0x7f09012b;
    /**
     * stretch 0x013d immediately follows stateViewTitle 0x013c, the top of the stateView run.
     */
    public static final int stretch = 0x7f09013d;
    public static final int submenuarrow = 0x7f09013e;
    public static final int submit_area = 0x7f09013f;
    public static final int tabMode = 0x7f090140;
    public static final int tag_transition_group = 0x7f090141;
    public static final int tag_unhandled_key_event_manager = 0x7f090142;
    public static final int tag_unhandled_key_listeners = 0x7f090143;
    public static final int text = 0x7f090144;
    public static final int text2 = 0x7f090145;
    public static final int text_input_password_toggle = 0x7f090149;
    public static final int textinput_counter = 0x7f09014a;
    public static final int textinput_error = 0x7f09014b;
    public static final int textinput_helper_text = 0x7f09014c;
    public static final int time = 0x7f09014d;
    public static final int title = 0x7f09014e;
    public static final int titleDividerNoCustom = 0x7f09014f;
    public static final int top = 0x7f090151;
    public static final int topPanel = 0x7f090152;
    public static final int touch_outside = 0x7f090153;
    public static final int transition_current_scene = 0x7f090154;
    public static final int transition_layout_save = 0x7f090155;
    public static final int transition_position = 0x7f090156;
    public static final int transition_scene_layoutid_cache = 0x7f090157;
    public static final int transition_transform = 0x7f090158;
    public static final int uniform = 0x7f090159;
    public static final int unlabeled = 0x7f09015a;
    public static final int up = 0x7f09015b;
    /**
     * useLogo 0x0178 directly follows uroflowmeterTopDivider 0x0177, the top of the uroflowmeter
     * run.
     */
    public static final int useLogo = 0x7f090178;
    public static final int vertical = 0x7f09017b;
    public static final int view_offset_helper = 0x7f09017c;
    public static final int visible = 0x7f09017d;
    public static final int withText = 0x7f09017e;
    public static final int wrap = 0x7f09017f;
    /**
     * wrap_content 0x7f090180 is the highest value in the table, so every low half lies between
     * 0x0000 and 0x0180.
     */
    public static final int wrap_content = 0x7f090180;
}
