package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An ad shown before or after a story; index orders it among the items.
 */
@DatabaseTable(tableName = AdsTable.TABLE_NAME)
public class AdsTable extends BaseEntity {

    public static final String TABLE_NAME = "ads";
    public static final String FIELD_ID = "id";
    public static final String FIELD_AD_ID = "ad_id";
    public static final String FIELD_INDEX = "index";
    public static final String FIELD_LANDSCAPE_FILE = "landscape_file";
    public static final String FIELD_PORTRAIT_FILE = "portrait_file";
    public static final String FIELD_URL = "url";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_FOLIO = "folio";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_AD_ID, dataType = DataType.INTEGER)
    private int adId;

    @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER)
    private int index;

    @DatabaseField(columnName = FIELD_LANDSCAPE_FILE, dataType = DataType.STRING)
    private String landscapeFile;

    @DatabaseField(columnName = FIELD_PORTRAIT_FILE, dataType = DataType.STRING)
    private String portraitFile;

    @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
    private String url;

    @DatabaseField(columnName = FIELD_STORY_ID, foreign = true,
            columnDefinition = "integer references stories(id) on delete cascade")
    private StoriesTable story;

    @DatabaseField(columnName = FIELD_FOLIO, dataType = DataType.STRING)
    private String folio;

    public AdsTable() {
        // Required by ORMLite
    }

    public AdsTable(int adId, int index, String landscapeFile, String portraitFile, String url,
                    StoriesTable story, String folio) {
        this.adId = adId;
        this.index = index;
        this.landscapeFile = landscapeFile;
        this.portraitFile = portraitFile;
        this.url = url;
        this.story = story;
        this.folio = folio;
    }

    public Integer getId() {
        return id;
    }

    public int getAdId() {
        return adId;
    }

    public int getIndex() {
        return index;
    }

    public String getLandscapeFile() {
        return landscapeFile;
    }

    public String getPortraitFile() {
        return portraitFile;
    }

    public String getUrl() {
        return url;
    }

    public StoriesTable getStory() {
        return story;
    }

    public String getFolio() {
        return folio;
    }
}
