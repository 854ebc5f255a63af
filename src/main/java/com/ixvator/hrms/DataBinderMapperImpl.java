package com.ixvator.hrms;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binder mapper holding the layout-id constants and the shared lookup table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so
   * keeping 0 out of the constant range means a 0 result can only mean "no layout matched" and
   * never the first layout.
   */
  private static final int LAYOUT_ACTIVITYADDEXPENSENEW = 1;

  /**
   * The constants form an unbroken run from 1 to 242, and no value is used twice. Each value must
   * stay unique, because two constants sharing a number could not be told apart once stored in or
   * looked up from the table. Inserting a new constant in the middle of the run means shifting
   * every later value up by one. It also means raising both the last value and the table capacity
   * to match.
   */
  private static final int LAYOUT_ACTIVITYAPPLYCOMPOFF = 2;

  private static final int LAYOUT_ACTIVITYAPPLYLEAVE = 3;

  private static final int LAYOUT_ACTIVITYAPPLYONDUTYRANGE = 4;

  /**
   * APPLYONDUTYRANGE takes 4 and APPLYONDUTY takes 5, so a longer name can come before its shorter
   * prefix. Go by the value, not by the spelling, when matching a constant to its place in the
   * run.
   */
  private static final int LAYOUT_ACTIVITYAPPLYONDUTY = 5;

  private static final int LAYOUT_ACTIVITYAPPLYONDUTYNEW = 6;

  private static final int LAYOUT_ACTIVITYAPPLYREGULARIZATION = 7;

  private static final int LAYOUT_ACTIVITYAPPLYRESTRICTEDHOLIDAY = 8;

  private static final int LAYOUT_ACTIVITYAPPLYSHORTLEAVE = 9;

  private static final int LAYOUT_ACTIVITYAPPLYWORKFROMHOME = 10;

  private static final int LAYOUT_ACTIVITYAPPLYWORKFROMHOMENEW = 11;

  private static final int LAYOUT_ACTIVITYCALENDER = 12;

  private static final int LAYOUT_ACTIVITYCREATESCHEDULEDTRIP = 13;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 14;

  private static final int LAYOUT_ACTIVITYDOCUMENTREQUEST = 15;

  private static final int LAYOUT_ACTIVITYFINANCE = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMYTEAMCALENDER = 18;

  private static final int LAYOUT_ACTIVITYOFFLINELIST = 19;

  private static final int LAYOUT_ACTIVITYPETTYCASH = 20;

  private static final int LAYOUT_ACTIVITYPROFILE = 21;

  private static final int LAYOUT_ACTIVITYSCHEDULETRIPLIST = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYSURVEYS = 24;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 25;

  private static final int LAYOUT_ACTIVITYTRIBEADDDIRECTMESSAGE = 26;

  private static final int LAYOUT_ACTIVITYTRIBEADDGROUP = 27;

  private static final int LAYOUT_ACTIVITYTRIPSUMMARY = 28;

  private static final int LAYOUT_ADDTASKCATEGORYBOTTOMSHEET = 29;

  private static final int LAYOUT_ANNOUNCEMENTBOTTOMSHEET = 30;

  private static final int LAYOUT_ATTENDANCEREGULARISATIONBOTTOMSHEET = 31;

  private static final int LAYOUT_BOTTOMSHEETWITHPLACEHOLDERWITHOUTBACK = 32;

  private static final int LAYOUT_CELEBRATIONSWIDGETLAYOUT = 33;

  private static final int LAYOUT_CLOCKINCARD = 34;

  /**
   * CLOCKINCARD, CLOCKINCARDNEW and CLOCKINCARDSHIMMER are three separate entries with the values
   * 34, 35 and 36. Each variant gets its own number rather than sharing the one for its base name.
   * The same holds for pairs such as APPLYONDUTY and APPLYONDUTYNEW, at 5 and 6.
   */
  private static final int LAYOUT_CLOCKINCARDNEW = 35;

  private static final int LAYOUT_CLOCKINCARDSHIMMER = 36;

  private static final int LAYOUT_CLOCKINBOTTOMSHEET = 37;

  private static final int LAYOUT_COMPANYFILTERBOTTOMSHEET = 38;

  private static final int LAYOUT_DIALOGCATEGORYFILTER = 39;

  private static final int LAYOUT_DIALOGIMAGE = 40;

  private static final int LAYOUT_DIALOGPROFILEIMAGE = 41;

  private static final int LAYOUT_DOCUMENTDETAILBOTTOMSHEET = 42;

  private static final int LAYOUT_EXPENSEDETAILSNEWBOTTOMSHEET = 43;

  private static final int LAYOUT_EXPENSEDYNAMICFORMBOTTOMSHEET = 44;

  private static final int LAYOUT_FORGOTPASSWORDBOTTOMSHEET = 45;

  private static final int LAYOUT_FRAGMENTACTIVETEAMTRIP = 46;

  private static final int LAYOUT_FRAGMENTAPPLYLEAVEFRAGMENT = 47;

  private static final int LAYOUT_FRAGMENTAPPLYSHORTLEAVE = 48;

  private static final int LAYOUT_FRAGMENTATTENDANCECALENDER = 49;

  private static final int LAYOUT_FRAGMENTATTENDANCEDIALOGDETAIL = 50;

  private static final int LAYOUT_FRAGMENTATTENDENCEDIALOG = 51;

  private static final int LAYOUT_FRAGMENTCREATETASKASSIGNEE = 52;

  private static final int LAYOUT_FRAGMENTCREATETASKBASIC = 53;

  private static final int LAYOUT_FRAGMENTCREATETASKCONFIG = 54;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 55;

  private static final int LAYOUT_FRAGMENTEXPENSEOVERVIEW = 56;

  private static final int LAYOUT_FRAGMENTEXPENSEPOLICIES = 57;

  private static final int LAYOUT_FRAGMENTFEED = 58;

  private static final int LAYOUT_FRAGMENTFINANCEOVERVIEW = 59;

  private static final int LAYOUT_FRAGMENTFULLSCREENRECYLERVIEW = 60;

  private static final int LAYOUT_FRAGMENTHOLIDAYS = 61;

  private static final int LAYOUT_FRAGMENTLEAVEBALANCE = 62;

  private static final int LAYOUT_FRAGMENTLEAVES = 63;

  private static final int LAYOUT_FRAGMENTMYTEAMATTENDANCECALENDER = 64;

  private static final int LAYOUT_FRAGMENTNEWDASHBOARD = 65;

  private static final int LAYOUT_FRAGMENTNPSDIALOG = 66;

  private static final int LAYOUT_FRAGMENTREPORTESTRIP = 67;

  private static final int LAYOUT_FRAGMENTREQUEST = 68;

  private static final int LAYOUT_FRAGMENTREQUESTCHILD = 69;

  private static final int LAYOUT_FRAGMENTTIMELINE = 70;

  private static final int LAYOUT_FRAGMENTTIMESHEETS = 71;

  private static final int LAYOUT_FRAGMENTTRIBE = 72;

  private static final int LAYOUT_GRACETIMELAYOUT = 73;

  private static final int LAYOUT_GRACETIMEWIDGET = 74;

  private static final int LAYOUT_INSIGHTWIDGETLAYOUT = 75;

  private static final int LAYOUT_INSIGHTSBOTTOMSHEET = 76;

  private static final int LAYOUT_LAYOUTEMPLOYEEDETAIL = 77;

  private static final int LAYOUT_LOGINBOTTOMSHEET = 78;

  private static final int LAYOUT_MOREBOTTOMSHEET = 79;

  private static final int LAYOUT_OKTALOGINBOTTOMSHEET = 80;

  private static final int LAYOUT_OVERVIEWDATAPLACEHOLDERLAYOUT = 81;

  private static final int LAYOUT_POLICIESACKBOTTOMSHEET = 82;

  private static final int LAYOUT_POLICYDETAILLIST = 83;

  private static final int LAYOUT_RAISEPETTYCASHREQUESTBOTTOMSHEET = 84;

  private static final int LAYOUT_RAISEPETTYEXPENSEBOTTOMSHEET = 85;

  private static final int LAYOUT_RAISETICKETBOTTOMSHEET = 86;

  private static final int LAYOUT_RECENTACTIONSWIDGETLAYOUT = 87;

  private static final int LAYOUT_REMARKSREQUESTBOTTOMSHEET = 88;

  private static final int LAYOUT_REQUESTBOTTOMSHEET = 89;

  private static final int LAYOUT_REQUESTNEWBOTTOMSHEET = 90;

  private static final int LAYOUT_REQUESTREGULARISATIONDETAILBOTTOMSHEET = 91;

  private static final int LAYOUT_ROWABSENTLIST = 92;

  private static final int LAYOUT_ROWADDDOCUMENT = 93;

  private static final int LAYOUT_ROWADDFILEWITHCOLUMN = 94;

  private static final int LAYOUT_ROWAPPLYLEAVE = 95;

  private static final int LAYOUT_ROWAPPLYLEAVENEW = 96;

  private static final int LAYOUT_ROWAPPLYNEWWFH = 97;

  private static final int LAYOUT_ROWAPPROVERASSETS = 98;

  private static final int LAYOUT_ROWAPPROVERATTENDANCEAPPROVAL = 99;

  /**
   * Each value equals the constant's position in this list. For example, ROWAPPROVEREXPENSE is the
   * 100th entry and has the value 100. Reordering the lines without renumbering breaks that
   * correspondence. It does not break lookups, as long as every value stays unique.
   */
  private static final int LAYOUT_ROWAPPROVEREXPENSE = 100;

  private static final int LAYOUT_ROWAPPROVERGENERIC = 101;

  private static final int LAYOUT_ROWAPPROVERLEAVE = 102;

  private static final int LAYOUT_ROWAPPROVERMAKERCHECKER = 103;

  private static final int LAYOUT_ROWAPPROVEROVERTIME = 104;

  private static final int LAYOUT_ROWAPPROVERPROBATIONCONFIRMATION = 105;

  private static final int LAYOUT_ROWAPPROVERREGULARISATION = 106;

  private static final int LAYOUT_ROWAPPROVERRESIGNATION = 107;

  private static final int LAYOUT_ROWATTENDANCEINSIGHTSLAYOUT = 108;

  private static final int LAYOUT_ROWATTENDANCELIST = 109;

  private static final int LAYOUT_ROWATTENDANCESUMMARY = 110;

  private static final int LAYOUT_ROWBENEIFTSCARDADS = 111;

  private static final int LAYOUT_ROWCALENDEREXPENSE = 112;

  private static final int LAYOUT_ROWCALENDERSURVEY = 113;

  private static final int LAYOUT_ROWCALENDERTRAVELDESK = 114;

  private static final int LAYOUT_ROWCELEBRATIONSHOLIDAY = 115;

  private static final int LAYOUT_ROWCHAT = 116;

  private static final int LAYOUT_ROWCHATNOTIFICATION = 117;

  private static final int LAYOUT_ROWCOLLAPSINGTRAVEDESKCATEGORY = 118;

  private static final int LAYOUT_ROWCOMMENT = 119;

  private static final int LAYOUT_ROWCTCAPPROVAL = 120;

  private static final int LAYOUT_ROWDASHBOARDCELEBRATIONS = 121;

  private static final int LAYOUT_ROWDASHBOARDSUMMARY = 122;

  private static final int LAYOUT_ROWDOCUMENTREQUEST = 123;

  private static final int LAYOUT_ROWDYNAMICREQUESTDETAILS = 124;

  private static final int LAYOUT_ROWEMPLOYEES = 125;

  private static final int LAYOUT_ROWEXPENSECHILD = 126;

  private static final int LAYOUT_ROWEXPENSEFILELOCAL = 127;

  private static final int LAYOUT_ROWEXPENSEREQUESTITEM = 128;

  private static final int LAYOUT_ROWFEEDCHILD = 129;

  private static final int LAYOUT_ROWFEEDPARENTITEM = 130;

  private static final int LAYOUT_ROWFINTECHADS = 131;

  private static final int LAYOUT_ROWFORMDATAEXPENSE = 132;

  private static final int LAYOUT_ROWFUTURELIST = 133;

  private static final int LAYOUT_ROWGRACECOUNT = 134;

  private static final int LAYOUT_ROWGRIDSUMMARYITEM = 135;

  private static final int LAYOUT_ROWHELPDESKCONVERSATION = 136;

  private static final int LAYOUT_ROWHOLIDAY = 137;

  private static final int LAYOUT_ROWHOLIDAYNEW = 138;

  private static final int LAYOUT_ROWINPUTEXPENSE = 139;

  private static final int LAYOUT_ROWINPUTSURVEY = 140;

  private static final int LAYOUT_ROWINPUTTRAVELDESK = 141;

  private static final int LAYOUT_ROWLEADERBOARDITEMS = 142;

  private static final int LAYOUT_ROWLEAVEATTENDENCESUMMARY = 143;

  private static final int LAYOUT_ROWLEAVECOUNT = 144;

  private static final int LAYOUT_ROWLEAVEHISTORY = 145;

  private static final int LAYOUT_ROWLEAVELIST = 146;

  private static final int LAYOUT_ROWLEAVESUMMARYEXPANSIONLAYOUT = 147;

  private static final int LAYOUT_ROWLEAVESUMMARYPARENT = 148;

  private static final int LAYOUT_ROWLEAVETYPE = 149;

  private static final int LAYOUT_ROWLOCALIMAGE = 150;

  private static final int LAYOUT_ROWMEMBERSONLEAVE = 151;

  private static final int LAYOUT_ROWMULTIFILE = 152;

  private static final int LAYOUT_ROWMULTIFILETRAVELDESK = 153;

  private static final int LAYOUT_ROWMYASSETS = 154;

  private static final int LAYOUT_ROWMYATTENDANCEAPPROVAL = 155;

  private static final int LAYOUT_ROWMYDOCUMENTAPPROVAL = 156;

  private static final int LAYOUT_ROWMYEXPENSE = 157;

  private static final int LAYOUT_ROWMYGENERIC = 158;

  private static final int LAYOUT_ROWMYLEAVE = 159;

  private static final int LAYOUT_ROWMYMAKERANDCHECKER = 160;

  private static final int LAYOUT_ROWMYOVERTIME = 161;

  private static final int LAYOUT_ROWMYPROBATIONCONFIRMATION = 162;

  private static final int LAYOUT_ROWMYREGULARIZATION = 163;

  private static final int LAYOUT_ROWMYRESIGNATION = 164;

  private static final int LAYOUT_ROWMYTEAMDASHBOARDOVERVIEW = 165;

  private static final int LAYOUT_ROWMYTEAMLEADERBOARD = 166;

  private static final int LAYOUT_ROWMYTEAMMEMBERS = 167;

  private static final int LAYOUT_ROWMYTEAMOVERVIEW = 168;

  private static final int LAYOUT_ROWMYTIMESHEET = 169;

  private static final int LAYOUT_ROWMYVENDOR = 170;

  private static final int LAYOUT_ROWNEWAPPROVERLAYOUT = 171;

  private static final int LAYOUT_ROWNEWATTENDANCEAPPROVALDATE = 172;

  private static final int LAYOUT_ROWNEWGRACECOUNT = 173;

  private static final int LAYOUT_ROWNEWONDUTY = 174;

  private static final int LAYOUT_ROWNEWONDUTYDATES = 175;

  private static final int LAYOUT_ROWNEWREGULARIZATIONDATES = 176;

  private static final int LAYOUT_ROWNEWTRIPHISTORY = 177;

  private static final int LAYOUT_ROWOFFLINEITEM = 178;

  private static final int LAYOUT_ROWONDUTYINTERVALS = 179;

  private static final int LAYOUT_ROWPAGERINSIGHTS = 180;

  private static final int LAYOUT_ROWPETTYCASH = 181;

  private static final int LAYOUT_ROWPETTYCASHEXPENSE = 182;

  private static final int LAYOUT_ROWPETTYEXPENSE = 183;

  private static final int LAYOUT_ROWPIPREVIEWDATEANDTIME = 184;

  private static final int LAYOUT_ROWPOLL = 185;

  private static final int LAYOUT_ROWPOST = 186;

  private static final int LAYOUT_ROWPROFILESECTIONS = 187;

  private static final int LAYOUT_ROWPUNCHLOCATION = 188;

  private static final int LAYOUT_ROWQUICKLINK = 189;

  private static final int LAYOUT_ROWRATEITEM = 190;

  private static final int LAYOUT_ROWREGULARISATIONLIST = 191;

  private static final int LAYOUT_ROWREGULARIZATION = 192;

  private static final int LAYOUT_ROWREQUESTCHILDITEM = 193;

  private static final int LAYOUT_ROWREQUESTITEM = 194;

  private static final int LAYOUT_ROWREQUESTPARENT = 195;

  private static final int LAYOUT_ROWRESPONSIVEIMAGE = 196;

  private static final int LAYOUT_ROWRESTRICTEDHOLIDAY = 197;

  private static final int LAYOUT_ROWSHORTLEAVE = 198;

  private static final int LAYOUT_ROWSPINNERMATERIALEXPENSE = 199;

  private static final int LAYOUT_ROWSPINNERMATERIALTRAVELDESK = 200;

  private static final int LAYOUT_ROWSURVEYITEMS = 201;

  private static final int LAYOUT_ROWSURVEYNAMES = 202;

  private static final int LAYOUT_ROWTASKS = 203;

  private static final int LAYOUT_ROWTEAMMEMBERSATTENDANCEDETAILS = 204;

  private static final int LAYOUT_ROWTEAMSURVEYS = 205;

  private static final int LAYOUT_ROWTEXTAREAEXPENSE = 206;

  private static final int LAYOUT_ROWTEXTAREASURVEY = 207;

  private static final int LAYOUT_ROWTEXTAREATRAVELDESK = 208;

  private static final int LAYOUT_ROWTHREAD = 209;

  private static final int LAYOUT_ROWTHREADREPLY = 210;

  private static final int LAYOUT_ROWTIMECOUNT = 211;

  private static final int LAYOUT_ROWTIMELINELAYOUT = 212;

  private static final int LAYOUT_ROWTIMESHEETINPUT = 213;

  private static final int LAYOUT_ROWTITLECHECKBOX = 214;

  private static final int LAYOUT_ROWTRAVELPLAN = 215;

  private static final int LAYOUT_ROWTRAVELDESKREQUEST = 216;

  private static final int LAYOUT_ROWTRIBEGROUPMEMBERS = 217;

  private static final int LAYOUT_ROWTRIBEGROUPMEMBERSDETAILS = 218;

  private static final int LAYOUT_ROWTRIBEMESSAGE = 219;

  private static final int LAYOUT_ROWTRIBESHAREFILE = 220;

  private static final int LAYOUT_ROWTRIPITEM = 221;

  private static final int LAYOUT_ROWTRIPSUMMARYITEM = 222;

  private static final int LAYOUT_ROWWEEKOFFLIST = 223;

  /**
   * From here on the names no longer begin with ROW. The numbering still continues the same run
   * without a gap: ROWWEEKOFFLIST is 223, and this constant is 224.
   */
  private static final int LAYOUT_SALARYBREAKUPBOTTOMSHEET = 224;

  private static final int LAYOUT_SHAREMESSAGEBOTTOMSHEET = 225;

  private static final int LAYOUT_SSOLOGINBOTTOMSHEET = 226;

  private static final int LAYOUT_SUBEXPENSEBOTTOMSHEET = 227;

  private static final int LAYOUT_SUMMARYDATAPLACEHOLDERNEW = 228;

  private static final int LAYOUT_SUMMARYWIDGETLAYOUT = 229;

  private static final int LAYOUT_TEAMPLACEHOLDER = 230;

  private static final int LAYOUT_TICKETEDITBOTTOMSHEET = 231;

  private static final int LAYOUT_TICKETREASSIGNBOTTOMSHEET = 232;

  private static final int LAYOUT_TRAVELDESKCATEGORYDETAILBOTTOMSHEET = 233;

  private static final int LAYOUT_TRAVELDESKHELPBOTTOMSHEET = 234;

  private static final int LAYOUT_TRAVELDESKITEMBOTTOMSHEET = 235;

  private static final int LAYOUT_TRIBEEMPLOYEEPROFILE = 236;

  private static final int LAYOUT_TRIBEGROUPMEMBERBOTTOMSHEET = 237;

  private static final int LAYOUT_TRIBEGROUPMEMBERLISTBOTTOMSHEET = 238;

  private static final int LAYOUT_TRIBEREPLYBOTTOMSHEET = 239;

  private static final int LAYOUT_TRIPMAPBOTTOMSHEET = 240;

  private static final int LAYOUT_WIDGETATTENDANCESUMMARYLAYOUT = 241;

  /**
   * This is the last and highest constant, and its value of 242 is the total count of layouts.
   * That count is the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP below. A layout added after
   * this one would take 243, and the capacity would need to become 243 with it.
   */
  private static final int LAYOUT_WORKBOXWIDGETLAYOUT = 242;

  /**
   * This table is static, so one instance is shared by every mapper object. Its initial capacity
   * of 242 equals the number of layout constants above, which run from 1 through 242.
   * SparseIntArray grows past its initial capacity, so adding a constant without raising this
   * number still works, but filling the table then costs a reallocation. Nothing is put into the
   * table here, so each get on it returns the SparseIntArray default of 0 until entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(242);

}
