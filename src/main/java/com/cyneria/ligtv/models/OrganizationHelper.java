/*
 * Supplies built-in league catalogs and resolves league ids for the app. GetLeagues and
 * GetItemsForVideoLeague build fresh lists of plain holder objects from the constants below, and
 * read the five mutable id fields at call time. The organization list is kept as a JSON string in
 * a private SharedPreferences file: storeOrganizationList writes it, and getOrganizationList
 * parses it back and then calls setLeagueIds. setLeagueIds remaps the mutable ids through
 * getLeagueId, which prefers a matching entry in Globals.mOrganizationList and otherwise falls
 * back to a hard-coded default, so catalogs built after that call carry the remapped ids.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyneria.bll.RestClient;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrganizationHelper {

	/**
	 * Holder for one GetLeagues entry: Logo is a remote image path built from the sport code and
	 * Id, while LogoResourceId names a bundled drawable.
	 */
	public static class StaticOrganization {
		public Enums.SportType SportType;
		public int Id;
		public String Title;
		public int LogoResourceId;
		public int LogoSmallResourceId;
		public String Logo;
	}

	/**
	 * Holder for one GetItemsForVideoLeague entry; Type separates entries that share an Id and
	 * RewriteId, and this class never fills in Logo.
	 */
	public static class StaticVideoLeagueOrganization {
		public Enums.VideoLeagueType Type;
		public Enums.SportType SportType;
		public int Id;
		public String Title;
		public String RewriteId;
		public int LogoResourceId;
		public String Logo;
	}
	
	/**
	 * These five ids are not final because setLeagueIds overwrites them, and their starting values
	 * equal the fallbacks in getLeagueId. Ids are unique only within a sport: 1 is used by both
	 * the football and basketball leagues, and 7 is shared by ID_THY_EUROLEAGUE and
	 * ID_SPAIN_LA_LIGA.
	 */
	public static int ID_TR_SUPER_LIG = 1;
	public static int ID_TR_1_LIG = 4;
	public static int ID_EN_PREMIER_LIG = 2;
	public static int ID_TR_BASKETBALL = 1;
	public static int ID_THY_EUROLEAGUE = 7;
	
	/**
	 * Fixed ids; because they are compile-time constants, getTagById can use them as switch case
	 * labels.
	 */
	public static final int ID_TR_TURKIYE_KUPASI = 71;
	public static final int ID_CHAMPIONS_LEAGUE = 3;
	public static final int ID_SPAIN_LA_LIGA = 7;
	public static final int ID_FR_LIGUE_1 = 8;
	public static final int ID_IT_SERIE_A = 6;
	public static final int ID_DE_BUNDESLIGA = 5;
	public static final int ID_UEFA_EURO_LEAGUE = 351;
	public static final int ID_EURO_CHAMPIONSHIP = 75;
	public static final int ID_CEPTE_GOL = 11;
	public static final int ID_WORLD_CUP = 79;
	
	public static final String TITLE_TR_TURKIYE_KUPASI = "Ziraat Türkiye Kupası";
	public static final String TITLE_TR_SUPER_LIG = "Spor Toto Süper Lig";
	public static final String TITLE_TR_1_LIG = "PTT 1. Lig";
	public static final String TITLE_EN_PREMIER_LIG = "İngiltere Premier Ligi";
	public static final String TITLE_CHAMPIONS_LEAGUE = "Şampiyonlar Ligi";
	public static final String TITLE_SPAIN_LA_LIGA = "İspanya La Liga";
	public static final String TITLE_FR_LIGUE_1 = "Fransa Ligue 1";
	public static final String TITLE_IT_SERIE_A = "İtalya Serie A";
	public static final String TITLE_DE_BUNDESLIGA = "Almanya Bundesliga";
	public static final String TITLE_UEFA_EURO_LEAGUE = "Avrupa Ligi";
	public static final String TITLE_EURO_CHAMPIONSHIP = "Euro 2012";
	public static final String TITLE_WORLD_CUP = "Dünya Kupası";
	public static final String TITLE_CEPTE_GOL = "Cepte Gol";
	public static final String REWRITE_ID_EN_PREMIER_LIG = "ingiltere-premier-lig";
	
	public static final String TITLE_TR_BASKETBALL = "Türkiye Basketbol Ligi";
	public static final String TITLE_THY_EUROLEAGUE = "EuroLeague";
	
	public static final String REWRITE_ID_TR_TURKIYE_KUPASI = "ziraat-turkiye-kupasi";
	public static final String REWRITE_ID_SPAIN_LA_LIGA = "ispanya-la-liga";
	public static final String REWRITE_ID_CHAMPIONS_LEAGUE = "sampiyonlar-ligi";
	public static final String REWRITE_ID_FR_LIGUE_1 = "fransa-ligue-1";
	public static final String REWRITE_ID_IT_SERIE_A = "italya-serie-a-ligi";
	public static final String REWRITE_ID_DE_BUNDESLIGA = "almanya-bundesliga";
	public static final String REWRITE_ID_UEFA_EURO_LEAGUE = "uefa-avrupa-ligi";
	public static final String REWRITE_ID_EURO_CHAMPIONSHIP = "euro-2012";
	public static final String REWRITE_ID_CEPTE_GOL = "cepte-gol";
	public static final String REWRITE_ID_WORLD_CUP = "Dünya Kupası";
	public static final String REWRITE_ID_TR_BASKETBALL = "beko-basketbol-ligi";
	public static final String REWRITE_ID_TR_1_LIG = "1-lig";
	public static final String REWRITE_ID_THY_EUROLEAGUE = "euroLeague";
	public static final String REWRITE_ID_TR_SUPER_LIG = "spor-toto-super-lig";
	
	/**
	 * Base for remote logo paths; GetLeagues appends the sport code, a slash, the id and ".png".
	 */
	public static final String IMG_PATH = RestClient.ToBaseUrl("http://media.example/img/org/");
	
	/**
	 * Builds and returns a new list of 14 entries on every call, so a caller may modify it without
	 * affecting other callers; the five mutable ids are read now, so the result depends on whether
	 * setLeagueIds has run.
	 */
	public static List<StaticOrganization> GetLeagues() {

		List<StaticOrganization> items = new ArrayList<OrganizationHelper.StaticOrganization>();

		StaticOrganization itemTrSuperLig = new StaticOrganization();
		itemTrSuperLig.SportType = Enums.SportType.Football;
		itemTrSuperLig.Id = ID_TR_SUPER_LIG;
		itemTrSuperLig.Title = TITLE_TR_SUPER_LIG;
		// Example: before any remap the Super Lig path is IMG_PATH + football code + "/1.png"; if
		// setLeagueIds has mapped the id to 12, the same line yields "/12.png".
		itemTrSuperLig.Logo = IMG_PATH + itemTrSuperLig.SportType.getCode() + "/" + itemTrSuperLig.Id + ".png";
		itemTrSuperLig.LogoResourceId = R.drawable.logo_spor_toto_super_lig;

		StaticOrganization itemTr1Lig = new StaticOrganization();
		itemTr1Lig.SportType = Enums.SportType.Football;
		itemTr1Lig.Id = ID_TR_1_LIG;
		itemTr1Lig.Title = TITLE_TR_1_LIG;
		itemTr1Lig.Logo = IMG_PATH + itemTr1Lig.SportType.getCode() + "/" + itemTr1Lig.Id + ".png";
		itemTr1Lig.LogoResourceId = R.drawable.logo_tr_1_lig;

		StaticOrganization itemTrTurkiyeKupasi = new StaticOrganization();
		itemTrTurkiyeKupasi.SportType = Enums.SportType.Football;
		itemTrTurkiyeKupasi.Id = ID_TR_TURKIYE_KUPASI;
		itemTrTurkiyeKupasi.Title = TITLE_TR_TURKIYE_KUPASI;
		itemTrTurkiyeKupasi.Logo = IMG_PATH + itemTrTurkiyeKupasi.SportType.getCode() + "/" + itemTrTurkiyeKupasi.Id + ".png";
		itemTrTurkiyeKupasi.LogoResourceId = R.drawable.logo_tr_turkiye_kupasi;

		StaticOrganization itemEnPremierLeague = new StaticOrganization();
		itemEnPremierLeague.SportType = Enums.SportType.Football;
		itemEnPremierLeague.Id = ID_EN_PREMIER_LIG;
		itemEnPremierLeague.Title = TITLE_EN_PREMIER_LIG;
		itemEnPremierLeague.Logo = IMG_PATH + itemEnPremierLeague.SportType.getCode() + "/" + itemEnPremierLeague.Id + ".png";
		itemEnPremierLeague.LogoResourceId = R.drawable.logo_premier_league;

		StaticOrganization itemFrLigue1 = new StaticOrganization();
		itemFrLigue1.SportType = Enums.SportType.Football;
		itemFrLigue1.Id = ID_FR_LIGUE_1;
		itemFrLigue1.Title = TITLE_FR_LIGUE_1;
		itemFrLigue1.Logo = IMG_PATH + itemFrLigue1.SportType.getCode() + "/" + itemFrLigue1.Id + ".png";
		itemFrLigue1.LogoResourceId = R.drawable.logo_france_ligue_1;

		StaticOrganization itemItSerieA = new StaticOrganization();
		itemItSerieA.SportType = Enums.SportType.Football;
		itemItSerieA.Id = ID_IT_SERIE_A;
		itemItSerieA.Title = TITLE_IT_SERIE_A;
		itemItSerieA.Logo = IMG_PATH + itemItSerieA.SportType.getCode() + "/" + itemItSerieA.Id + ".png";
		itemItSerieA.LogoResourceId = R.drawable.logo_it_serie_a;

		StaticOrganization itemSpainLaLiga = new StaticOrganization();
		itemSpainLaLiga.SportType = Enums.SportType.Football;
		itemSpainLaLiga.Id = ID_SPAIN_LA_LIGA;
		itemSpainLaLiga.Title = TITLE_SPAIN_LA_LIGA;
		itemSpainLaLiga.Logo = IMG_PATH + itemSpainLaLiga.SportType.getCode() + "/" + itemSpainLaLiga.Id + ".png";
		itemSpainLaLiga.LogoResourceId = R.drawable.logo_sp_la_liga;

		StaticOrganization itemDeBundesliga = new StaticOrganization();
		itemDeBundesliga.SportType = Enums.SportType.Football;
		itemDeBundesliga.Id = ID_DE_BUNDESLIGA;
		itemDeBundesliga.Title = TITLE_DE_BUNDESLIGA;
		itemDeBundesliga.Logo = IMG_PATH + itemDeBundesliga.SportType.getCode() + "/" + itemDeBundesliga.Id + ".png";
		itemDeBundesliga.LogoResourceId = R.drawable.logo_de_bundesliga;

		StaticOrganization itemChampionsLeague = new StaticOrganization();
		itemChampionsLeague.SportType = Enums.SportType.Football;
		itemChampionsLeague.Id = ID_CHAMPIONS_LEAGUE;
		itemChampionsLeague.Title = TITLE_CHAMPIONS_LEAGUE;
		itemChampionsLeague.Logo = IMG_PATH + itemChampionsLeague.SportType.getCode() + "/" + itemChampionsLeague.Id + ".png";
		itemChampionsLeague.LogoResourceId = R.drawable.logo_champions_league;

		StaticOrganization itemUefaEuroLeague = new StaticOrganization();
		itemUefaEuroLeague.SportType = Enums.SportType.Football;
		itemUefaEuroLeague.Id = ID_UEFA_EURO_LEAGUE;
		itemUefaEuroLeague.Title = TITLE_UEFA_EURO_LEAGUE;
		itemUefaEuroLeague.Logo = IMG_PATH + itemUefaEuroLeague.SportType.getCode() + "/" + itemUefaEuroLeague.Id + ".png";
		itemUefaEuroLeague.LogoResourceId = R.drawable.logo_uefa_euro_league;

		StaticOrganization itemEuroChampionShip = new StaticOrganization();
		itemEuroChampionShip.SportType = Enums.SportType.Football;
		itemEuroChampionShip.Id = ID_EURO_CHAMPIONSHIP;
		itemEuroChampionShip.Title = TITLE_EURO_CHAMPIONSHIP;
		itemEuroChampionShip.Logo = IMG_PATH + itemEuroChampionShip.SportType.getCode() + "/" + itemEuroChampionShip.Id + ".png";
		itemEuroChampionShip.LogoResourceId = R.drawable.logo_euro_championship;

		StaticOrganization itemWorldCup = new StaticOrganization();
		itemWorldCup.SportType = Enums.SportType.Football;
		itemWorldCup.Id = ID_WORLD_CUP;
		itemWorldCup.Title = TITLE_WORLD_CUP;
		itemWorldCup.Logo = IMG_PATH + itemWorldCup.SportType.getCode() + "/" + itemWorldCup.Id + ".png";
		itemWorldCup.LogoResourceId = R.drawable.logo_world_cup;
		
		StaticOrganization itemTHYEuroLeague = new StaticOrganization();
		itemTHYEuroLeague.SportType = Enums.SportType.Basketball;
		itemTHYEuroLeague.Id = ID_THY_EUROLEAGUE;
		itemTHYEuroLeague.Title = TITLE_THY_EUROLEAGUE;
		itemTHYEuroLeague.Logo = IMG_PATH + itemTHYEuroLeague.SportType.getCode() + "/" + itemTHYEuroLeague.Id + ".png";
		itemTHYEuroLeague.LogoResourceId = R.drawable.logo_turkish_airlines_euroleague;
		
		StaticOrganization itemTrBasketball = new StaticOrganization();
		itemTrBasketball.SportType = Enums.SportType.Basketball;
		itemTrBasketball.Id = ID_TR_BASKETBALL;
		itemTrBasketball.Title = TITLE_TR_BASKETBALL;
		itemTrBasketball.Logo = IMG_PATH + itemTrBasketball.SportType.getCode() + "/" + itemTrBasketball.Id + ".png";
		itemTrBasketball.LogoResourceId = R.drawable.logo_tr_basketball_new;

		// List order follows these add calls, not the construction order above: the two basketball
		// entries come right after the Premier League, and the World Cup comes last.
		items.add(itemTrSuperLig);
		items.add(itemTr1Lig);
		items.add(itemTrTurkiyeKupasi);
		items.add(itemEnPremierLeague);
		items.add(itemTrBasketball);
		items.add(itemTHYEuroLeague);
		items.add(itemItSerieA);
		items.add(itemSpainLaLiga);
		items.add(itemDeBundesliga);
		items.add(itemFrLigue1);
		items.add(itemChampionsLeague);
		items.add(itemUefaEuroLeague);
		items.add(itemEuroChampionShip);
		items.add(itemWorldCup);
		return items;
	}

	/**
	 * Builds and returns a new list of seven entries on every call; unlike GetLeagues it sets
	 * RewriteId and Type but no Logo path.
	 */
	public static List<StaticVideoLeagueOrganization> GetItemsForVideoLeague() {

		List<StaticVideoLeagueOrganization> items = new ArrayList<OrganizationHelper.StaticVideoLeagueOrganization>();

		// The CepteGol entry is the only one whose Type is CepteGol; its id is a fixed constant
		// that setLeagueIds does not touch.
		StaticVideoLeagueOrganization itemCepteGol = new StaticVideoLeagueOrganization();
		itemCepteGol.Type = Enums.VideoLeagueType.CepteGol;
		itemCepteGol.SportType = Enums.SportType.Football;
		itemCepteGol.Id = ID_CEPTE_GOL;
		itemCepteGol.Title = TITLE_CEPTE_GOL;
		itemCepteGol.RewriteId = REWRITE_ID_CEPTE_GOL;
		itemCepteGol.LogoResourceId = R.drawable.ceptegol;

		StaticVideoLeagueOrganization itemTrSuperLig = new StaticVideoLeagueOrganization();
		itemTrSuperLig.Type = Enums.VideoLeagueType.Organization;
		itemTrSuperLig.SportType = Enums.SportType.Football;
		itemTrSuperLig.Id = ID_TR_SUPER_LIG;
		itemTrSuperLig.Title = TITLE_TR_SUPER_LIG;
		itemTrSuperLig.RewriteId = REWRITE_ID_TR_SUPER_LIG;
		itemTrSuperLig.LogoResourceId = R.drawable.logo_spor_toto_super_lig;

		// Same Id, Title and RewriteId as the Super Lig entry above; only Type and the drawable
		// differ, so code that picks an entry must look at Type too.
		StaticVideoLeagueOrganization itemTrSuperLigGoalOfTheWeek = new StaticVideoLeagueOrganization();
		itemTrSuperLigGoalOfTheWeek.Type = Enums.VideoLeagueType.GoalsOfTheWeek;
		itemTrSuperLigGoalOfTheWeek.SportType = Enums.SportType.Football;
		itemTrSuperLigGoalOfTheWeek.Id = ID_TR_SUPER_LIG;
		itemTrSuperLigGoalOfTheWeek.Title = TITLE_TR_SUPER_LIG;
		itemTrSuperLigGoalOfTheWeek.RewriteId = REWRITE_ID_TR_SUPER_LIG;
		itemTrSuperLigGoalOfTheWeek.LogoResourceId = R.drawable.logo_videoleague_goaloftheweek_turkcell;

		StaticVideoLeagueOrganization itemEnPremierLeague = new StaticVideoLeagueOrganization();
		itemEnPremierLeague.Type = Enums.VideoLeagueType.Organization;
		itemEnPremierLeague.SportType = Enums.SportType.Football;
		itemEnPremierLeague.Id = ID_EN_PREMIER_LIG;
		itemEnPremierLeague.Title = TITLE_EN_PREMIER_LIG;
		itemEnPremierLeague.RewriteId = REWRITE_ID_EN_PREMIER_LIG;
		itemEnPremierLeague.LogoResourceId = R.drawable.logo_premier_league;

		StaticVideoLeagueOrganization itemFrLigue1 = new StaticVideoLeagueOrganization();
		itemFrLigue1.Type = Enums.VideoLeagueType.Organization;
		itemFrLigue1.SportType = Enums.SportType.Football;
		itemFrLigue1.Id = ID_FR_LIGUE_1;
		itemFrLigue1.Title = TITLE_FR_LIGUE_1;
		itemFrLigue1.RewriteId = REWRITE_ID_FR_LIGUE_1;
		itemFrLigue1.LogoResourceId = R.drawable.logo_france_ligue_1;
		
		StaticVideoLeagueOrganization itemTrBasketball = new StaticVideoLeagueOrganization();
		itemTrBasketball.Type = Enums.VideoLeagueType.Organization;
		itemTrBasketball.SportType = Enums.SportType.Basketball;
		itemTrBasketball.Id = ID_TR_BASKETBALL;
		itemTrBasketball.Title = TITLE_TR_BASKETBALL;
		itemTrBasketball.RewriteId = REWRITE_ID_TR_BASKETBALL;
		itemTrBasketball.LogoResourceId = R.drawable.logo_tr_basketball_new;
		
		StaticVideoLeagueOrganization itemTHYEuroLeague = new StaticVideoLeagueOrganization();
		itemTHYEuroLeague.Type = Enums.VideoLeagueType.Organization;
		itemTHYEuroLeague.SportType = Enums.SportType.Basketball;
		itemTHYEuroLeague.Id = ID_THY_EUROLEAGUE;
		itemTHYEuroLeague.Title = TITLE_THY_EUROLEAGUE;
		itemTHYEuroLeague.RewriteId = REWRITE_ID_THY_EUROLEAGUE;
		itemTHYEuroLeague.LogoResourceId = R.drawable.logo_turkish_airlines_euroleague;

		StaticVideoLeagueOrganization itemTr1Lig = new StaticVideoLeagueOrganization();
		itemTr1Lig.Type = Enums.VideoLeagueType.Organization;
		itemTr1Lig.SportType = Enums.SportType.Football;
		itemTr1Lig.Id = ID_TR_1_LIG;
		itemTr1Lig.Title = TITLE_TR_1_LIG;
		itemTr1Lig.RewriteId = REWRITE_ID_TR_1_LIG;
		itemTr1Lig.LogoResourceId = R.drawable.logo_tr_1_lig;
		
		// Order here sets list order: CepteGol first, then Super Lig, 1. Lig, the
		// goals-of-the-week entry, Premier League and the two basketball leagues.
		items.add(itemCepteGol);
		items.add(itemTrSuperLig);
		items.add(itemTr1Lig);
		items.add(itemTrSuperLigGoalOfTheWeek);
		items.add(itemEnPremierLeague);
		items.add(itemTrBasketball);
		items.add(itemTHYEuroLeague);
		return items;
	}

	/**
	 * Maps an organization id, and for shared ids the sport, to a three-letter tag; sportId is
	 * compared against Enums.SportType.Football.getCode().
	 */
	public static String getTagById(int organizationId, int sportId) {
		String tag = "";
		switch (organizationId) {
		// Literals 1, 2 and 4 appear here because the mutable id fields are not constants and Java
		// rejects them as case labels; so these cases match the default ids even after
		// setLeagueIds changes the fields.
		case 1:
			// Id 1 is shared, so the sport decides: the football code gives "tfs" and any other
			// sportId gives "tbl".
			if (sportId == Enums.SportType.Football.getCode())
				tag = "tfs";
			else
				tag = "tbl";
			break;
		case 2:
			tag = "epl";
			break;
		case ID_TR_TURKIYE_KUPASI:
			tag = "tfk";
			break;
		case 4:
			tag = "tf1";
			break;
		case ID_CHAMPIONS_LEAGUE:
			tag = "ucl";
			break;
		case ID_DE_BUNDESLIGA:
			tag = "bun";
			break;
		case ID_FR_LIGUE_1:
			tag = "li1";
			break;
		case ID_IT_SERIE_A:
			tag = "sea";
			break;
		// Id 7 is shared with ID_THY_EUROLEAGUE, so a non-football sportId here gives "ele"
		// instead of "lal".
		case ID_SPAIN_LA_LIGA:
			if (sportId == Enums.SportType.Football.getCode())
				tag = "lal";
			else
				tag = "ele";
			break;
		case ID_UEFA_EURO_LEAGUE:
			tag = "uel";
			break;
		case ID_EURO_CHAMPIONSHIP:
			tag = "eur";
			break;
		// Both ID_WORLD_CUP (79) and 328 fall through to the same tag.
		case ID_WORLD_CUP:
		case 328:
			tag = "fwc";
			break;
		// Unknown ids give an empty string, never null, so callers can test with isEmpty.
		default:
			tag = "";
		}
		return tag;
	}
	
	/**
	 * Writes and reads both go through this one private preferences file, so the list key used
	 * below must match in both methods.
	 */
	public static SharedPreferences getSharedPreferences(Context ctx) {
		return ctx.getSharedPreferences("shared_preferences_organization", Context.MODE_PRIVATE);
	}

	public static void storeOrganizationList(Context ctx, String value) {
		SharedPreferences sp = getSharedPreferences(ctx);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("shared_preferences_organization_list", value);
		// commit writes synchronously and returns a boolean that is ignored here, so a failed
		// write is not reported to the caller.
		editor.commit();
	}
	
	/**
	 * Returns null when nothing was stored, when the stored text is blank, or when parsing or the
	 * id remap throws; otherwise returns the parsed list.
	 */
	public static List<Organization> getOrganizationList(Context ctx) {
		
		List<Organization> result = null;
		
		SharedPreferences sp = getSharedPreferences(ctx);
		// A missing key yields "", which the blank check below turns into a null result without
		// trying to parse.
		String s = sp.getString("shared_preferences_organization_list", "");
		if (!Utils.StringHelper.IsNullOrWhiteSpace(s)) {
			try {
				Gson gson = new Gson();
				Type t = new TypeToken<List<Organization>>() {}.getType();
				// Gson needs the TypeToken to build a List of Organization; a plain List.class
				// would give untyped maps.
				result = gson.fromJson(s, t);
				
				// setLeagueIds reads Globals.mOrganizationList, not result, so the remap reflects
				// whatever the global list holds at this moment.
				setLeagueIds();
				
			} catch (Exception e) {
				// Any exception, from Gson or from the remap, discards the partially parsed data
				// and reports null.
				result = null;
			}
		}
		return result;
	}	
	
	/**
	 * rewriteId must not be null, since the equals calls below are made on it. Example: for
	 * "1-lig" with no global match the result is 4, and with a global entry whose Id is 12 the
	 * result is 12.
	 */
	public static int getLeagueId(String rewriteId) {
		int id = -1;
		
		// -1 means no match in the global list or a failed lookup; the checks below replace it
		// only for the five known leagues.
		id = getLeagueIdFromGlobalList(rewriteId);
		
		// Known leagues fall back to their default id when the global list has no match
		if (rewriteId.equals(REWRITE_ID_TR_SUPER_LIG)) {
			if (id == -1)
				id = 1;
		}
		else if (rewriteId.equals(REWRITE_ID_TR_1_LIG)) {
			if (id == -1)
				id = 4;
		}
		else if (rewriteId.equals(REWRITE_ID_EN_PREMIER_LIG)) {
			if (id == -1)
				id = 2;
		}
		else if (rewriteId.equals(REWRITE_ID_THY_EUROLEAGUE)) {
			if (id == -1)
				id = 7;
		}	
		else if (rewriteId.equals(REWRITE_ID_TR_BASKETBALL)) {
			if (id == -1)
				id = 1;
		}
		else {
			id = -1;
		}
		
		return id;
	}
	
	/**
	 * Overwrites the five mutable ids; if Globals.mOrganizationList is null or lacks a league,
	 * that field gets its default. getTagById is unaffected because its cases use literals.
	 */
	public static void setLeagueIds() {
		ID_TR_SUPER_LIG = getLeagueId(REWRITE_ID_TR_SUPER_LIG);
		ID_TR_1_LIG = getLeagueId(REWRITE_ID_TR_1_LIG);
		ID_EN_PREMIER_LIG = getLeagueId(REWRITE_ID_EN_PREMIER_LIG);
		ID_THY_EUROLEAGUE = getLeagueId(REWRITE_ID_THY_EUROLEAGUE);
		ID_TR_BASKETBALL = getLeagueId(REWRITE_ID_TR_BASKETBALL);
	}
	
	/**
	 * Returns the Id of the first entry whose RewriteId equals rewriteId, or -1. A null list, or a
	 * null RewriteId on an entry checked before the match, throws and is caught, so the result is
	 * -1 even if a later entry would have matched.
	 */
	private static int getLeagueIdFromGlobalList(String rewriteId) {
		int id = -1;
		try {
			for (Organization o : Globals.mOrganizationList) {
				if (o.RewriteId.equals(rewriteId)) {
					id = o.Id;
					break;
				}
			}		
		}
		catch (Exception e) {
			id = -1;
		}
		return id;
	}
}
