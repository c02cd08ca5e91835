/*
 * ORMLite table of queued issues, each identified by publication and issue id and given a sort
 * key.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An issue waiting in the download queue; the newest timestamp goes first.
 */
@DatabaseTable(tableName = DownloadPriorityTable.TABLE_NAME)
public class DownloadPriorityTable extends BaseEntity {

  public static final String TABLE_NAME = "download_priority";

  public static final String FIELD_ID = "id";
  public static final String FIELD_PUBLICATION_ID = "publication_id";
  public static final String FIELD_ISSUE_ID = "issue_id";
  public static final String FIELD_PRIORITY_TIMESTAMP = "priority_timestamp";

  /**
   * Null until create assigns it.
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER)
  private int publicationId;

  /**
   * There is no unique constraint, so the same issue can be queued in several rows.
   */
  @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER)
  private int issueId;

  /**
   * The table keeps no order; reading newest first means sorting this column descending, so 2000
   * comes before 1000.
   */
  @DatabaseField(columnName = FIELD_PRIORITY_TIMESTAMP, dataType = DataType.LONG)
  private long priorityTimestamp;

  /**
   * ORMLite needs this constructor to build the rows it reads.
   */
  public DownloadPriorityTable() {}

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public int getPublicationId() {
    return publicationId;
  }

  public void setPublicationId(int publicationId) {
    this.publicationId = publicationId;
  }

  public int getIssueId() {
    return issueId;
  }

  public void setIssueId(int issueId) {
    this.issueId = issueId;
  }

  public long getPriorityTimestamp() {
    return priorityTimestamp;
  }

  public void setPriorityTimestamp(long priorityTimestamp) {
    this.priorityTimestamp = priorityTimestamp;
  }
}
