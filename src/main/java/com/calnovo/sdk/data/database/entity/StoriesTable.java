/*
 * Maps one story of an issue onto a row of the stories table and gives it identity by its
 * generated key. Each row belongs to an issue by foreign key. It owns two foreign collections, ads
 * and searchable contents, which ORMLite loads from the child rows pointing back at it. equals and
 * hashCode compare only the generated id, so a story object holding just that id matches the fully
 * loaded row in hash-based lookups.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of one story (article) of an issue.
 */
@DatabaseTable(tableName = StoriesTable.TABLE_NAME)
public class StoriesTable extends BaseEntity {

  public static final String TABLE_NAME = "stories";

  public static final String FIELD_ID = "id";
  public static final String FIELD_STORY_ID = "story_id";
  public static final String FIELD_ISSUE = "issue_id";
  public static final String FIELD_INDEX = "index";
  public static final String FIELD_TITLE = "title";
  public static final String FIELD_INTRO = "intro";
  public static final String FIELD_SECTION_NAME = "section_name";
  public static final String FIELD_PAGE_RANGE = "page_range";
  public static final String FIELD_THUMBNAIL = "thumbnail";

  /**
   * The database key, assigned on insert and the only field equals and hashCode look at.
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  /**
   * A second identifier kept apart from id; two rows with the same storyId but different ids are
   * not equal.
   */
  @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER)
  private int storyId;

  /**
   * Stored as the issue's id; a loaded story's issue carries only that id until it is refreshed.
   */
  @DatabaseField(columnName = FIELD_ISSUE, foreign = true)
  private IssuesTable issue;

  @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER)
  private int index;

  @DatabaseField(columnName = FIELD_TITLE, dataType = DataType.STRING)
  private String title;

  @DatabaseField(columnName = FIELD_INTRO, dataType = DataType.STRING)
  private String intro;

  @DatabaseField(columnName = FIELD_SECTION_NAME, dataType = DataType.STRING)
  private String sectionName;

  @DatabaseField(columnName = FIELD_PAGE_RANGE, dataType = DataType.STRING)
  private String pageRange;

  @DatabaseField(columnName = FIELD_THUMBNAIL, dataType = DataType.STRING)
  private String thumbnail;

  /**
   * Not a column: filled from AdsTable rows whose foreign field refers to this story, and queried
   * lazily when iterated.
   */
  @ForeignCollectionField
  private ForeignCollection<AdsTable> ads;

  /**
   * Filled the same way, from StorySearchableContentsTable rows that refer to this story.
   */
  @ForeignCollectionField
  private ForeignCollection<StorySearchableContentsTable> searchableContent;

  public StoriesTable() {}

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public int getStoryId() {
    return storyId;
  }

  public void setStoryId(int storyId) {
    this.storyId = storyId;
  }

  public IssuesTable getIssue() {
    return issue;
  }

  public void setIssue(IssuesTable issue) {
    this.issue = issue;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getIntro() {
    return intro;
  }

  public void setIntro(String intro) {
    this.intro = intro;
  }

  public String getSectionName() {
    return sectionName;
  }

  public void setSectionName(String sectionName) {
    this.sectionName = sectionName;
  }

  public String getPageRange() {
    return pageRange;
  }

  public void setPageRange(String pageRange) {
    this.pageRange = pageRange;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public ForeignCollection<AdsTable> getAds() {
    return ads;
  }

  public void setAds(ForeignCollection<AdsTable> ads) {
    this.ads = ads;
  }

  public ForeignCollection<StorySearchableContentsTable> getSearchableContent() {
    return searchableContent;
  }

  public void setSearchableContent(ForeignCollection<StorySearchableContentsTable> searchableContent) {
    this.searchableContent = searchableContent;
  }

  /**
   * Rows with the same id are the same story: a searchable-content row's story carries only its
   * id, and the search index finds a story's row by this comparison.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a
    // StoriesTable.
    if (o == null || getClass() != o.getClass()) return false;

    StoriesTable that = (StoriesTable) o;

    // Two rows never saved both have a null id and so compare equal; ids 5 and 5 match whatever
    // their titles, and ids 5 and 6 never do.
    return id != null ? id.equals(that.id) : that.id == null;
  }

  @Override
  public int hashCode() {
    // Matches equals: equal ids give equal hashes, and every unsaved row hashes to 0.
    return id != null ? id.hashCode() : 0;
  }
}
