/*
 * Holds one record of string values as a plain mutable bean: each private field is reached only
 * through its own getter and setter, with no validation, conversion or derived values. Every field
 * starts as null and stays null until its setter is called, so callers must null-check anything
 * read before it was filled. The three numbered player slots are kept as parallel sets of fields
 * rather than a list, so code reading them has to pick the slot by method name.
 */
package com.sysanor.indiatrend.snakevideostatus.Model;

public class CustomField {

    /**
     * Image and media fields; each setter stores the reference it receives, null included,
     * overwriting any earlier value.
     */
    private String featureds_img;
    private String poster_url;
    private String fondo_player;
    private String imagenes;
    private String youtube_id;
    /**
     * Title and Country start with a capital letter, unlike every other field, yet their accessors
     * read getTitle and getCountry, so field names and property names differ in case for these two
     * only.
     */
    private String Title;
    private String release_date;
    private String Country;
    /**
     * Four fields sharing the auto_generated_player_server prefix; they are independent strings,
     * and nothing here keeps the link, quality, action and server values consistent with each
     * other.
     */
    private String auto_generated_player_server_quality;
    private String auto_generated_player_server_link;
    private String auto_generated_player_server_action;
    private String auto_generated_player_server;
    /**
     * Slots 0, 1 and 2 each own a name, type, quality and embed field spread across these groups;
     * adding a fourth slot means four new fields and eight new accessors, since there is no
     * indexed access.
     */
    private String player_0_name_player;
    private String player_1_name_player;
    private String player_2_name_player;
    private String player_0_type_player;
    private String player_1_type_player;
    private String player_2_type_player;
    private String player_0_quality_player;
    private String player_1_quality_player;
    private String player_2_quality_player;

    /**
     * The embed values for the same three slots, kept in the same 0 to 2 order as the name, type
     * and quality groups.
     */
    private String player_0_embed_player;
    private String player_1_embed_player;
    private String player_2_embed_player;

    /**
     * A single player string separate from the numbered slots; nothing in this class links it to
     * any of them.
     */
    private String player;

    public String getFeatureds_img() {
        return featureds_img;
    }

    public void setFeatureds_img(String featureds_img) {
        this.featureds_img = featureds_img;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getFondo_player() {
        return fondo_player;
    }

    public void setFondo_player(String fondo_player) {
        this.fondo_player = fondo_player;
    }

    public String getImagenes() {
        return imagenes;
    }

    public void setImagenes(String imagenes) {
        this.imagenes = imagenes;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * The parameter is lower-case title and the field is Title, so the plain assignment reaches
     * the field; renaming the parameter to Title would turn this into a self-assignment that
     * leaves the field null.
     */
    public void setTitle(String title) {
        Title = title;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getCountry() {
        return Country;
    }

    /**
     * Same case difference as setTitle: country writes to the Country field only because the two
     * names differ.
     */
    public void setCountry(String country) {
        Country = country;
    }

    public String getAuto_generated_player_server_quality() {
        return auto_generated_player_server_quality;
    }

    public void setAuto_generated_player_server_quality(String auto_generated_player_server_quality) {
        this.auto_generated_player_server_quality = auto_generated_player_server_quality;
    }

    public String getAuto_generated_player_server_link() {
        return auto_generated_player_server_link;
    }

    public void setAuto_generated_player_server_link(String auto_generated_player_server_link) {
        this.auto_generated_player_server_link = auto_generated_player_server_link;
    }

    public String getAuto_generated_player_server_action() {
        return auto_generated_player_server_action;
    }

    public void setAuto_generated_player_server_action(String auto_generated_player_server_action) {
        this.auto_generated_player_server_action = auto_generated_player_server_action;
    }

    public String getAuto_generated_player_server() {
        return auto_generated_player_server;
    }

    public void setAuto_generated_player_server(String auto_generated_player_server) {
        this.auto_generated_player_server = auto_generated_player_server;
    }

    public String getPlayer_0_name_player() {
        return player_0_name_player;
    }

    public void setPlayer_0_name_player(String player_0_name_player) {
        this.player_0_name_player = player_0_name_player;
    }

    public String getPlayer_1_name_player() {
        return player_1_name_player;
    }

    public void setPlayer_1_name_player(String player_1_name_player) {
        this.player_1_name_player = player_1_name_player;
    }

    public String getPlayer_2_name_player() {
        return player_2_name_player;
    }

    public void setPlayer_2_name_player(String player_2_name_player) {
        this.player_2_name_player = player_2_name_player;
    }

    public String getPlayer_0_type_player() {
        return player_0_type_player;
    }

    public void setPlayer_0_type_player(String player_0_type_player) {
        this.player_0_type_player = player_0_type_player;
    }

    public String getPlayer_1_type_player() {
        return player_1_type_player;
    }

    public void setPlayer_1_type_player(String player_1_type_player) {
        this.player_1_type_player = player_1_type_player;
    }

    public String getPlayer_2_type_player() {
        return player_2_type_player;
    }

    public void setPlayer_2_type_player(String player_2_type_player) {
        this.player_2_type_player = player_2_type_player;
    }

    public String getPlayer_0_quality_player() {
        return player_0_quality_player;
    }

    public void setPlayer_0_quality_player(String player_0_quality_player) {
        this.player_0_quality_player = player_0_quality_player;
    }

    public String getPlayer_1_quality_player() {
        return player_1_quality_player;
    }

    public void setPlayer_1_quality_player(String player_1_quality_player) {
        this.player_1_quality_player = player_1_quality_player;
    }

    public String getPlayer_2_quality_player() {
        return player_2_quality_player;
    }

    public void setPlayer_2_quality_player(String player_2_quality_player) {
        this.player_2_quality_player = player_2_quality_player;
    }

    public String getPlayer_0_embed_player() {
        return player_0_embed_player;
    }

    public void setPlayer_0_embed_player(String player_0_embed_player) {
        this.player_0_embed_player = player_0_embed_player;
    }

    public String getPlayer_1_embed_player() {
        return player_1_embed_player;
    }

    public void setPlayer_1_embed_player(String player_1_embed_player) {
        this.player_1_embed_player = player_1_embed_player;
    }

    public String getPlayer_2_embed_player() {
        return player_2_embed_player;
    }

    public void setPlayer_2_embed_player(String player_2_embed_player) {
        this.player_2_embed_player = player_2_embed_player;
    }

    /**
     * Returns whatever setPlayer last stored, or null if it was never called.
     */
    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }


}
