/*
 * Stores gallery image URLs as rows with a generated id, each linked to a story row through
 * story_id. The class has only the no-argument constructor, so a row is filled with setImageUrl
 * and setStory before it is created through its DAO.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An image of a story's gallery, by its remote URL.
 */
@DatabaseTable(tableName = StoriesImageTable.TABLE_NAME)
public class StoriesImageTable extends BaseEntity {

    public static final String TABLE_NAME = "stories_image";
    public static final String FIELD_ID = "id";
    public static final String FIELD_IMAGE_URL = "imageUrl";
    public static final String FIELD_STORY_ID = "story_id";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_IMAGE_URL, dataType = DataType.STRING)
    private String imageUrl;

    /**
     * There is no foreignAutoRefresh, so a loaded image carries a StoriesTable with only its id
     * set. The story's other fields need an explicit refresh.
     */
    @DatabaseField(columnName = FIELD_STORY_ID, foreign = true,
            columnDefinition = "integer references stories(id) on delete cascade")
    private StoriesTable story;

    public StoriesImageTable() {
        // Required by ORMLite
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public StoriesTable getStory() {
        return story;
    }

    public void setStory(StoriesTable story) {
        this.story = story;
    }
}
