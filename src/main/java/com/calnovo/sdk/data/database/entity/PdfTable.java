/*
 * Maps one page of an issue onto a row of the pages table through ORMLite, which reads and writes
 * the annotated fields and creates rows through the no-argument constructor. Column names are
 * public constants so queries can name columns without repeating the strings. Each page refers to
 * its issue by foreign key, and its own key is generated by the database on insert.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of one PDF page of an issue.
 */
@DatabaseTable(tableName = PdfTable.TABLE_NAME)
public class PdfTable extends BaseEntity {

  public static final String TABLE_NAME = "pages";

  public static final String FIELD_ID = "id";
  public static final String FIELD_ISSUE = "issue_id";
  public static final String FIELD_INDEX = "index";
  public static final String FIELD_FOLIO_NUMBER = "folio_number";
  public static final String FIELD_URL = "url";
  public static final String FIELD_THUMBNAIL = "thumbnail";

  /**
   * Null until the row is created; ORMLite then writes the database-generated key back into this
   * field.
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  /**
   * Only the issue's id is stored in issue_id; without foreignAutoRefresh, a loaded page's issue
   * has just that id set until it is refreshed.
   */
  @DatabaseField(columnName = FIELD_ISSUE, foreign = true)
  private IssuesTable issue;

  /**
   * A primitive int, so a page whose index is never set is stored as 0, not null.
   */
  @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER)
  private int index;

  @DatabaseField(columnName = FIELD_FOLIO_NUMBER, dataType = DataType.STRING)
  private String folioNumber;

  @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
  private String url;

  @DatabaseField(columnName = FIELD_THUMBNAIL, dataType = DataType.STRING)
  private String thumbnail;

  public PdfTable() {}

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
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

  public String getFolioNumber() {
    return folioNumber;
  }

  public void setFolioNumber(String folioNumber) {
    this.folioNumber = folioNumber;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }
}
