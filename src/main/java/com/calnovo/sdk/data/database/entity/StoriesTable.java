/*
 * Maps one row of the stories table through ORMLite: a story inside an issue with its position,
 * title, intro, thumbnail, page range and section name. Three child collections of images, ads and
 * searchable content are loaded eagerly with the story. The issue link is a foreign key column
 * whose definition cascades deletes from the issues table, and the story id together with that
 * issue column must be unique. The thumbnail is read back as an empty string rather than null.
 * Equality and hashing use only the generated row id.
 */
package com.calnovo.sdk.data.database.entity;

import com.calnovo.database_app.model.dao.BaseEntity;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * This class represents a Story object.
 */
@SuppressWarnings("unused")
@DatabaseTable(tableName = StoriesTable.TABLE_NAME)
public class StoriesTable extends BaseEntity {

    public static final String FIELD_ID = "id";
    public static final String FIELD_INDEX = "index";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_THUMBNAIL = "thumbnail";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_PAGE_RANGE = "page_range";
    public static final String FIELD_SECTION_NAME = "section_name";
    public static final String TABLE_NAME = "stories";
    public static final String FIELD_IMAGES = "images";
    public static final String FIELD_ADS = "ads";
    public static final String FIELD_INTRO = "intro";
    public static final String FIELD_SEARCHABLE_CONTENT = "searchable_content";

    /**
     * Generated by ORMLite on create; null on a new instance until then.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * A primitive int with canBeNull false, so the column always holds a value, which is 0 when
     * never set.
     */
    @DatabaseField(canBeNull = false, columnName = FIELD_INDEX, dataType = DataType.INTEGER)
    private int index;

    /**
     * Forms a unique combination with the issue column: one storyId may occur in several issues
     * but only once per issue, and inserting a duplicate pair fails.
     */
    @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER, uniqueCombo = true)
    private int storyId;

    /**
     * The columnDefinition replaces the column type ORMLite would generate, making issue_id
     * reference issues(issue_id) with on delete cascade. Removing an issue row therefore removes
     * its stories wherever the database enforces foreign keys. Only the issue's id is stored in
     * this column.
     */
    @DatabaseField(columnName = FIELD_ISSUE_ID, foreign = true,
            columnDefinition = "integer references issues(issue_id) on delete cascade", uniqueCombo = true)
    private IssuesTable issue;

    @DatabaseField(columnName = FIELD_THUMBNAIL, dataType = DataType.STRING)
    private String thumbnail;

    @DatabaseField(columnName = FIELD_TITLE, dataType = DataType.STRING)
    private String title;

    @DatabaseField(columnName = FIELD_INTRO, dataType = DataType.STRING)
    private String intro;

    @DatabaseField(columnName = FIELD_PAGE_RANGE, dataType = DataType.STRING)
    private String pageRange;

    @DatabaseField(columnName = FIELD_SECTION_NAME, dataType = DataType.STRING)
    private String sectionName;

    /**
     * With eager loading, ORMLite queries these child rows whenever a story is read, ordered by
     * each child's id column, so every story load costs extra queries per collection.
     */
    @ForeignCollectionField(eager = true, orderColumnName = "id", columnName = FIELD_IMAGES)
    private ForeignCollection<StoriesImageTable> images;

    @ForeignCollectionField(eager = true, orderColumnName = "id", columnName = FIELD_ADS)
    private ForeignCollection<AdsTable> ads;

    @ForeignCollectionField(eager = true, orderColumnName = "id",
            columnName = FIELD_SEARCHABLE_CONTENT)
    private ForeignCollection<StorySearchableContentsTable> searchableContent;

    public StoriesTable() {
        // Required default constructor by ORMLite ForeignCollection
    }

    /**
     * storyId is unboxed into the int field, so passing null throws NullPointerException; the
     * three collections stay null here.
     */
    public StoriesTable(int index, final Integer storyId, IssuesTable issue, final String thumbnail,
                        final String title, final String intro, final String pageRange, final String sectionName) {
        this.storyId = storyId;
        this.issue = issue;
        this.index = index;
        this.intro = intro;
        // A null thumbnail is stored as an empty string at construction.
        this.thumbnail = thumbnail == null ? "" : thumbnail;
        this.title = title;
        this.pageRange = pageRange;
        this.sectionName = sectionName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && StoriesTable.class == o.getClass()) {
            StoriesTable story = (StoriesTable) o;
            // Id-only comparison: two unsaved stories (null ids) are equal regardless of content.
            return id != null ? id.equals(story.id) : story.id == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, giving 0 for unsaved stories.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Returns the stored collection as is, which is null on an instance from the argument
     * constructor until ORMLite loads it or setAds assigns one.
     */
    public Collection<AdsTable> getAds() {
        return ads;
    }

    public Integer getId() {
        return id;
    }

    public Collection<StoriesImageTable> getImages() {
        return images;
    }

    public int getIndex() {
        return index;
    }

    public String getIntro() {
        return intro;
    }

    public IssuesTable getIssue() {
        return issue;
    }

    public String getPageRange() {
        return pageRange;
    }

    public Collection<StorySearchableContentsTable> getSearchableContent() {
        return searchableContent;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getStoryId() {
        return storyId;
    }

    /**
     * The null check is repeated because setThumbnail and rows read from the database can still
     * hold null.
     */
    public String getThumbnail() {
        return thumbnail == null ? "" : thumbnail;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Set image ads collection of the story
     *
     * @param ads to set
     */
    public void setAds(final ForeignCollection<AdsTable> ads) {
        this.ads = ads;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    /**
     * Set images collection of the story
     *
     * @param images to set
     */
    public void setImages(final ForeignCollection<StoriesImageTable> images) {
        this.images = images;
    }

    /**
     * Set index of one story
     *
     * @param index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIssue(IssuesTable issue) {
        this.issue = issue;
    }

    public void setPageRange(final String pageRange) {
        this.pageRange = pageRange;
    }

    /**
     * Set searchable content collection of the story
     *
     * @param searchableContent to set
     */
    public void setSearchableContent(final ForeignCollection<StorySearchableContentsTable> searchableContent) {
        this.searchableContent = searchableContent;
    }

    /**
     * Set title of one story
     *
     * @param title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Set section name of one story
     *
     * @param sectionName to set
     */
    public void setSectionName(final String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Set the id of one story
     *
     * @param storyId to set
     */
    public void setStoryId(final int storyId) {
        this.storyId = storyId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
