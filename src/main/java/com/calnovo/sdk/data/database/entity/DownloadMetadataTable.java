/*
 * Persists one row for each file an issue download must fetch: its source url, its target path,
 * and the story, ad or page it serves. The constructor fills every field except id and completed,
 * so a new row starts unfinished and gets its id from the database on insert. publication_id and
 * issue_id are plain integer columns with no reference constraint declared, so these rows are not
 * bound to the issues or publications tables.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One file of an issue download: where it comes from, where it goes, and whether it is done.
 * Types: 0 PDF page, 1 PDF thumbnail, 2 story image, 3 ad, 4 cover, 5 CSS, 6 font, 7 template
 * image.
 */
@DatabaseTable(tableName = DownloadMetadataTable.TABLE_NAME)
public class DownloadMetadataTable extends BaseEntity {

    /**
     * Queries use these constants to name columns. Changing one makes the class look for a column
     * that existing tables do not have.
     */
    public static final String TABLE_NAME = "download_metadata";
    public static final String FIELD_ID = "id";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_URL = "url";
    public static final String FIELD_PATH = "path";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_AD_ID = "ad_id";
    public static final String FIELD_PAGE_NUMBER = "page_number";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_COMPLETED = "completed";

    /**
     * The database generates this on insert. Objects built with the constructor hold null here
     * until they are created through the DAO.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER)
    private int publicationId;

    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER)
    private int issueId;

    @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
    private String url;

    @DatabaseField(columnName = FIELD_PATH, dataType = DataType.STRING)
    private String path;

    /**
     * Boxed so that the column can hold NULL. The constructor stores a null storyId or adId as it
     * is.
     */
    @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER_OBJ)
    private Integer storyId;

    @DatabaseField(columnName = FIELD_AD_ID, dataType = DataType.INTEGER_OBJ)
    private Integer adId;

    @DatabaseField(columnName = FIELD_PAGE_NUMBER, dataType = DataType.INTEGER)
    private int pageNumber;

    @DatabaseField(columnName = FIELD_TYPE, dataType = DataType.INTEGER)
    private int type;

    @DatabaseField(columnName = FIELD_COMPLETED, dataType = DataType.BOOLEAN)
    private boolean completed;

    public DownloadMetadataTable() {
        // Required by ORMLite
    }

    public DownloadMetadataTable(int publicationId, int issueId, String url, String path,
                                 Integer storyId, Integer adId, int pageNumber, int type) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.url = url;
        this.path = path;
        this.storyId = storyId;
        this.adId = adId;
        this.pageNumber = pageNumber;
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public int getIssueId() {
        return issueId;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    /**
     * 0 for files that belong to no story.
     */
    public int getStoryId() {
        return storyId != null ? storyId : 0;
    }

    public int getAdId() {
        // Uses the same mapping as getStoryId, so a NULL ad_id and a stored 0 both come back as 0.
        // Callers cannot tell the two apart.
        return adId != null ? adId : 0;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getType() {
        return type;
    }

    public boolean getCompleted() {
        return completed;
    }

    /**
     * Changes only the object in memory. The flag reaches the row only after the entity is updated
     * through its DAO.
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
