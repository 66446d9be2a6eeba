package com.ig.legacy.economiccalendar.list.events;

/**
 * The Prompt entity.
 */
public class Prompt {

    /**
     * Prompt holder; the Boolean default prompt flag may be null, and no field is checked.
     */
    private Boolean defaultPrompt;
    private String epic;
    private String id;
    private String instrumentName;
    private String name;

    /**
     * @return The defaultPrompt
     */
    public Boolean getDefaultPrompt() {
        return defaultPrompt;
    }

    /**
     * @return The epic
     */
    public String getEpic() {
        return epic;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @return The instrumentName
     */
    public String getInstrumentName() {
        return instrumentName;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param defaultPrompt The defaultPrompt
     */
    public void setDefaultPrompt(Boolean defaultPrompt) {
        this.defaultPrompt = defaultPrompt;
    }

    /**
     * @param epic The epic
     */
    public void setEpic(String epic) {
        this.epic = epic;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param instrumentName The instrumentName
     */
    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

}
