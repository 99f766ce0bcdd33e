/*
 * Stores a many-to-many link between stories and PDF pages, one row per pair, with each side
 * referenced by its generated id. Loading a link also loads its page and its story, each with a
 * separate query. A list of links therefore costs two extra reads per row, and the loaded page
 * still holds its issue as an id only.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Links a story to a PDF page it appears on.
 */
@DatabaseTable(tableName = StoryPdfTable.TABLE_NAME)
public class StoryPdfTable extends BaseEntity {

    public static final String TABLE_NAME = "story_pdf";
    public static final String FIELD_ID = "id";
    public static final String FIELD_PAGE_ID = "page_id";
    public static final String FIELD_STORY_ID = "story_id";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_PAGE_ID, foreign = true, foreignAutoRefresh = true,
            columnDefinition = "integer references pages(id) on delete cascade")
    private PdfTable page;

    @DatabaseField(columnName = FIELD_STORY_ID, foreign = true, foreignAutoRefresh = true,
            columnDefinition = "integer references stories(id) on delete cascade")
    private StoriesTable story;

    public StoryPdfTable() {
        // Required by ORMLite
    }

    /**
     * Only the generated ids of the page and the story are written, so both must be created first.
     * A page or story whose id is still null leaves its column empty.
     */
    public StoryPdfTable(PdfTable page, StoriesTable story) {
        this.page = page;
        this.story = story;
    }

    public Integer getId() {
        return id;
    }

    public PdfTable getPage() {
        return page;
    }

    public StoriesTable getStory() {
        return story;
    }
}
