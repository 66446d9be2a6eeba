/*
 * Maps a two-letter country code to the drawable for its flag in the economic calendar, and falls
 * back to a default flag for any code not listed.
 */
package com.ig.legacy.economiccalendar.parsers;

import com.ig.legacy.R;

public class CountryIsoCodeToFlagResourceIdParser {

    /**
     * Matching is exact and case sensitive, so "gb" or " GB" returns the default flag. A null code
     * throws NullPointerException, because a switch on a String calls hashCode on it.
     */
    public int getFlagResourceId(String countryIsoCode) {
        switch (countryIsoCode) {
            // Drawable names do not follow one pattern (for instance "NO" maps to flag_ec_no and
            // "BE" to flag_ec_bem), so a new case needs the exact resource name from R.drawable or
            // the code will not compile.
            case "AU":
                return R.drawable.flag_ec_aus;
            case "AT":
                return R.drawable.flag_ec_aut;
            case "BE":
                return R.drawable.flag_ec_bem;
            case "BR":
                return R.drawable.flag_ec_bra;
            case "CA":
                return R.drawable.flag_ec_can;
            case "CN":
                return R.drawable.flag_ec_chn;
            case "DK":
                return R.drawable.flag_ec_dnk;
            case "FI":
                return R.drawable.flag_ec_fin;
            case "FR":
                return R.drawable.flag_ec_fra;
            case "DE":
                return R.drawable.flag_ec_deu;
            // "EU" is accepted like a country code and has its own flag.
            case "EU":
                return R.drawable.flag_ec_eur;
            case "GR":
                return R.drawable.flag_ec_grc;
            case "HK":
                return R.drawable.flag_ec_hkg;
            case "IN":
                return R.drawable.flag_ec_ind;
            case "ID":
                return R.drawable.flag_ec_idn;
            case "IE":
                return R.drawable.flag_ec_irl;
            case "IT":
                return R.drawable.flag_ec_ita;
            case "JP":
                return R.drawable.flag_ec_jpn;
            case "LU":
                return R.drawable.flag_ec_lux;
            case "MX":
                return R.drawable.flag_ec_mex;
            case "NL":
                return R.drawable.flag_ec_nld;
            case "NO":
                return R.drawable.flag_ec_no;
            case "NZ":
                return R.drawable.flag_ec_nzl;
            case "PL":
                return R.drawable.flag_ec_pol;
            case "PT":
                return R.drawable.flag_ec_prt;
            case "RU":
                return R.drawable.flag_ec_rus;
            case "SG":
                return R.drawable.flag_ec_sgp;
            case "ZA":
                return R.drawable.flag_ec_zar;
            case "KR":
                return R.drawable.flag_ec_kor;
            case "ES":
                return R.drawable.flag_ec_esp;
            case "SE":
                return R.drawable.flag_ec_swe;
            case "CH":
                return R.drawable.flag_ec_che;
            case "TW":
                return R.drawable.flag_ec_twn;
            case "TR":
                return R.drawable.flag_ec_tur;
            case "GB":
                return R.drawable.flag_ec_gbr;
            case "US":
                return R.drawable.flag_ec_usa;
            case "BG":
                return R.drawable.flag_ec_bul;
            case "HR":
                return R.drawable.flag_ec_cro;
            case "CY":
                return R.drawable.flag_ec_cyp;
            case "CZ":
                return R.drawable.flag_ec_cze;
            case "EE":
                return R.drawable.flag_ec_est;
            case "HU":
                return R.drawable.flag_ec_hun;
            case "IS":
                return R.drawable.flag_ec_isl;
            case "LV":
                return R.drawable.flag_ec_lat;
            case "LT":
                return R.drawable.flag_ec_ltu;
            case "MY":
                return R.drawable.flag_ec_mas;
            case "MT":
                return R.drawable.flag_ec_mlt;
            case "RO":
                return R.drawable.flag_ec_rou;
            case "SI":
                return R.drawable.flag_ec_slo;
            case "SK":
                return R.drawable.flag_ec_svk;
            case "AE":
                return R.drawable.flag_ec_uae;
            // Unknown codes, wrong case or extra whitespace land here, so the caller always gets a
            // drawable id rather than an error.
            default:
                return R.drawable.flag_ec_default;
        }
    }
}
