package com.ig.legacy.economiccalendar.econ.company.event;

import com.ig.legacy.economiccalendar.list.events.Prompt;

import java.util.Collections;
import java.util.List;

/**
 * Plain holder filled by the response container; prompts is never set by that parser and stays empty.
 */
public class Taxonomy {
    private String countryCode;
    private String industry;
    private String marketId;
    private String name;
    private List<Prompt> prompts = Collections.emptyList();
    private String sector;

    public String getCountryCode() {
        return countryCode;
    }

    public String getIndustry() {
        return industry;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getName() {
        return name;
    }

    /**
     * Wraps the stored list without copying; empty when prompts was never set.
     */
    public List<Prompt> getPrompts() {
        return Collections.unmodifiableList(prompts);
    }

    public String getSector() {
        return sector;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrompts(List<Prompt> prompts) {
        this.prompts = prompts;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }
}
