/*
 * Converts between JSON objects and News with Moshi, in both directions. fromJson matches each key
 * against a fixed name table and hands the value to one of several shared per-type delegate
 * adapters. While reading, it clears one bit per property seen in two int masks. If every property
 * was present it calls the News constructor directly; otherwise it looks up, caches and invokes
 * the Kotlin defaults constructor reflectively, so that absent properties take their declared
 * defaults. toJson writes all 49 keys back in the same fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.writers.AuthorEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance is used only during construction, to resolve the delegate adapters once;
 * after that every call reuses them and the cached constructor.
 */
public class NewsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<News>() {
  /**
   * The position of each name is the index that selectName returns and that the when branches in
   * fromJson switch on. A new key must be appended, given its own branch, and assigned the next
   * mask bit. Matching is by exact, case-sensitive name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PhotoGalleryId", "AirDate",
      "AllTags", "AlternativeThumbnail", "AlternativeThumbnailVer", "AlternativeTitle",
      "AuthorId", "Body", "CommentCount", "CommentsEnabled", "CreateDate", "ExtraData",
      "ExtraVideo", "ExtraVideoTitle", "Headline", "HitCount", "Image", "ImageAlt", "ImageVer",
      "ImageWide", "ImageWideVer", "IsAlternativeNews", "IsMobile", "IsPostponed", "Link",
      "ModifiedDate", "ModifiedDates", "NewsId", "NewsType", "OnShowcase", "OrderNo",
      "ParentCommentCount", "RelatedMatchId", "RewriteId", "SeoDescription", "SeoTitle", "Status",
      "Summary", "Thumbnail", "ThumbnailVer", "Title", "TotalNewsCount", "TotalRows", "Url",
      "Video", "ShowTagName", "VideoDuration", "RelatedTags", "Author")

  /**
   * A single instance serves every Long? property (photoGalleryId, authorID, commentCount,
   * hitCount and the rest). The trailing name only labels the lookup.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "photoGalleryId")

  /**
   * Built at construction time, so the Moshi passed in must be able to supply an adapter for
   * java.util.Date, or creating this adapter fails.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "airDate")

  /**
   * Shared by the List<String> property allTags.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allTags")

  /**
   * Shared by every String? property, from alternativeThumbnail through showTagName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alternativeThumbnail")

  /**
   * Shared by the four *Ver map properties, whose keys and values are both strings.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "alternativeThumbnailVer")

  /**
   * Shared by the Boolean? flags commentsEnabled, isAlternativeNews, isMobile, isPostponed and
   * onShowcase.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "commentsEnabled")

  /**
   * Element dates go through whatever Date adapter the Moshi instance provides.
   */
  private val nullableListOfDateAdapter: JsonAdapter<List<Date>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java), emptySet(),
      "modifiedDates")

  /**
   * seoTitle is typed Any, so Moshi's object adapter decides the runtime type from the JSON token:
   * a map, list, String, Double, Boolean or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "seoTitle")

  /**
   * List elements may decode to null, which is why the element type is nullable here.
   */
  private val nullableListOfNullableRelatedTagAdapter: JsonAdapter<List<RelatedTag?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelatedTag::class.java), emptySet(),
      "relatedTags")

  /**
   * Used only for the nested "Author" object.
   */
  private val nullableAuthorEntityAdapter: JsonAdapter<AuthorEntity?> =
      moshi.adapter(AuthorEntity::class.java, emptySet(), "author")

  @Volatile
  private var constructorRef: Constructor<News>? = null

  /**
   * The capacity 26 is the exact length of "GeneratedJsonAdapter(News)": 21 + 4 + 1 characters.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("News").append(')') }

  /**
   * Reads one JSON object, skipping unknown keys, and returns a News. Absent properties fall back
   * to News's own defaults, while an explicit JSON null sets the property to null.
   */
  override fun fromJson(reader: JsonReader): News {
    // Every local starts as null. A key that is absent and a key given as null therefore look the
    // same in the value, and only the mask bits tell them apart.
    var photoGalleryId: Long? = null
    var airDate: Date? = null
    var allTags: List<String>? = null
    var alternativeThumbnail: String? = null
    var alternativeThumbnailVer: Map<String, String>? = null
    var alternativeTitle: String? = null
    var authorID: Long? = null
    var body: String? = null
    var commentCount: Long? = null
    var commentsEnabled: Boolean? = null
    var createDate: String? = null
    var extraData: String? = null
    var extraVideo: String? = null
    var extraVideoTitle: String? = null
    var headline: String? = null
    var hitCount: Long? = null
    var image: String? = null
    var imageAlt: String? = null
    var imageVer: Map<String, String>? = null
    var imageWide: String? = null
    var imageWideVer: Map<String, String>? = null
    var isAlternativeNews: Boolean? = null
    var isMobile: Boolean? = null
    var isPostponed: Boolean? = null
    var link: String? = null
    var modifiedDate: Date? = null
    var modifiedDates: List<Date>? = null
    var newsID: Long? = null
    var newsType: Long? = null
    var onShowcase: Boolean? = null
    var orderNo: Long? = null
    var parentCommentCount: Long? = null
    var relatedMatchID: Long? = null
    var rewriteID: String? = null
    var seoDescription: String? = null
    var seoTitle: Any? = null
    var status: Long? = null
    var summary: String? = null
    var thumbnail: String? = null
    var thumbnailVer: Map<String, String>? = null
    var title: String? = null
    var totalNewsCount: Long? = null
    var totalRows: Long? = null
    var url: String? = null
    var video: String? = null
    var showTagName: String? = null
    var videoDuration: Long? = null
    var relatedTags: List<RelatedTag?>? = null
    var author: AuthorEntity? = null
    // A set bit means the property was absent and its default value is used
    var mask0 = -1
    // mask1 covers indices 32 to 48 as bits 0 to 16. Its upper 15 bits are never cleared and stay
    // set.
    var mask1 = -1
    // The reader must be positioned at the start of an object; any other token makes Moshi throw a
    // JsonDataException.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the matching name in options, or -1 for a name that is not in the
      // table.
      when (reader.selectName(options)) {
        0 -> {
          photoGalleryId = nullableLongAdapter.fromJson(reader)
          // Each branch clears the bit equal to its index. Index 0 uses 0xfffffffe, which clears
          // bit 0. The bit is cleared even when the value read is null, so that null replaces the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          airDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          allTags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          alternativeThumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          alternativeThumbnailVer = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          alternativeTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          authorID = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          commentCount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          commentsEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          createDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          extraData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          extraVideo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          extraVideoTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          headline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          hitCount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          imageAlt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          imageVer = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          imageWide = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          imageWideVer = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isAlternativeNews = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          isMobile = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          isPostponed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          modifiedDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          modifiedDates = nullableListOfDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          newsID = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          newsType = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          onShowcase = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          orderNo = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          parentCommentCount = nullableLongAdapter.fromJson(reader)
          // Index 31 is the sign bit. 0x7fffffff already fits in an Int, so it needs no toInt, and
          // clearing it takes mask0 from negative to non-negative.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          relatedMatchID = nullableLongAdapter.fromJson(reader)
          // From index 32 onward the bit number is index minus 32, so relatedMatchID clears bit 0
          // of mask1.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          rewriteID = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          seoDescription = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          seoTitle = nullableAnyAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          status = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          summary = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          thumbnailVer = nullableMapOfStringStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          totalNewsCount = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          totalRows = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          video = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          showTagName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          videoDuration = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          relatedTags = nullableListOfNullableRelatedTagAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          author = nullableAuthorEntityAdapter.fromJson(reader)
          // Index 48 maps to bit 16 of mask1, the highest bit in use, through 0xfffeffff.
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed so that the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. A document that ends before it makes the reader throw.
    reader.endObject()
    // This is the fast path: all 32 bits of mask0 are cleared and only the never-touched upper 15
    // bits of mask1 remain. For example, JSON without "Author" leaves bit 16 set, so mask1 is
    // 0xffff0000 and reading falls through to the reflective path.
    if (mask0 == 0 && mask1 == 0xfffe0000.toInt()) {
      // With every key present, the primary constructor gets all the values directly, including
      // nulls, and no defaults apply.
      return News(
        photoGalleryId = photoGalleryId,
        airDate = airDate,
        allTags = allTags,
        alternativeThumbnail = alternativeThumbnail,
        alternativeThumbnailVer = alternativeThumbnailVer,
        alternativeTitle = alternativeTitle,
        authorID = authorID,
        body = body,
        commentCount = commentCount,
        commentsEnabled = commentsEnabled,
        createDate = createDate,
        extraData = extraData,
        extraVideo = extraVideo,
        extraVideoTitle = extraVideoTitle,
        headline = headline,
        hitCount = hitCount,
        image = image,
        imageAlt = imageAlt,
        imageVer = imageVer,
        imageWide = imageWide,
        imageWideVer = imageWideVer,
        isAlternativeNews = isAlternativeNews,
        isMobile = isMobile,
        isPostponed = isPostponed,
        link = link,
        modifiedDate = modifiedDate,
        modifiedDates = modifiedDates,
        newsID = newsID,
        newsType = newsType,
        onShowcase = onShowcase,
        orderNo = orderNo,
        parentCommentCount = parentCommentCount,
        relatedMatchID = relatedMatchID,
        rewriteID = rewriteID,
        seoDescription = seoDescription,
        seoTitle = seoTitle,
        status = status,
        summary = summary,
        thumbnail = thumbnail,
        thumbnailVer = thumbnailVer,
        title = title,
        totalNewsCount = totalNewsCount,
        totalRows = totalRows,
        url = url,
        video = video,
        showTagName = showTagName,
        videoDuration = videoDuration,
        relatedTags = relatedTags as List<RelatedTag>?,
        author = author
      )
    }
    // Reads the volatile field once into a local, so that the rest of the method works with one
    // consistent reference.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // Looks up the Kotlin synthetic defaults constructor: 49 boxed property types in declaration
      // order, two int masks, and the marker type. If the properties of News are reordered,
      // retyped, added or removed, this list must match, or getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      constructorRef = News::class.java.getDeclaredConstructor(java.lang.Long::class.java,
          java.util.Date::class.java, java.util.List::class.java, java.lang.String::class.java,
          java.util.Map::class.java, java.lang.String::class.java, java.lang.Long::class.java,
          java.lang.String::class.java, java.lang.Long::class.java, java.lang.Boolean::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.Long::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.util.Map::class.java,
          java.lang.String::class.java, java.util.Map::class.java, java.lang.Boolean::class.java,
          java.lang.Boolean::class.java, java.lang.Boolean::class.java, java.lang.String::class.java,
          java.util.Date::class.java, java.util.List::class.java, java.lang.Long::class.java,
          java.lang.Long::class.java, java.lang.Boolean::class.java, java.lang.Long::class.java,
          java.lang.Long::class.java, java.lang.Long::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.Object::class.java, java.lang.Long::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.util.Map::class.java,
          java.lang.String::class.java, java.lang.Long::class.java, java.lang.Long::class.java,
          java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
          java.lang.Long::class.java, java.util.List::class.java, AuthorEntity::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // The field is written only after a successful lookup, so a failed lookup is retried on the
      // next partial object.
      this.constructorRef = constructorRef
    }
    // The masks tell the synthetic constructor which arguments to replace with declared defaults;
    // a set bit means use the default. The final null fills the marker slot. An exception thrown
    // by News's constructor arrives wrapped in an InvocationTargetException.
    return constructorRef.newInstance(photoGalleryId, airDate, allTags, alternativeThumbnail,
        alternativeThumbnailVer, alternativeTitle, authorID, body, commentCount, commentsEnabled,
        createDate, extraData, extraVideo, extraVideoTitle, headline, hitCount, image, imageAlt,
        imageVer, imageWide, imageWideVer, isAlternativeNews, isMobile, isPostponed, link,
        modifiedDate, modifiedDates, newsID, newsType, onShowcase, orderNo, parentCommentCount,
        relatedMatchID, rewriteID, seoDescription, seoTitle, status, summary, thumbnail,
        thumbnailVer, title, totalNewsCount, totalRows, url, video, showTagName, videoDuration,
        relatedTags, author, mask0, mask1, null)
  }

  /**
   * Writes every property of a non-null News as one JSON object, using the same key spellings as
   * options and the same delegate adapter for each type as fromJson.
   */
  override fun toJson(writer: JsonWriter, value: News?) {
    // This adapter accepts only non-null values; callers that need to write null must wrap it with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 49 keys are emitted in a fixed order. For a null property, the writer's serializeNulls
    // setting decides whether a JSON null is written or the name/value pair is left out.
    writer.beginObject()
    // The key spellings here must match options exactly, or output written here would not be read
    // back into the same property.
    writer.name("PhotoGalleryId")
    nullableLongAdapter.toJson(writer, value.photoGalleryId)
    writer.name("AirDate")
    nullableDateAdapter.toJson(writer, value.airDate)
    writer.name("AllTags")
    nullableListOfStringAdapter.toJson(writer, value.allTags)
    writer.name("AlternativeThumbnail")
    nullableStringAdapter.toJson(writer, value.alternativeThumbnail)
    writer.name("AlternativeThumbnailVer")
    nullableMapOfStringStringAdapter.toJson(writer, value.alternativeThumbnailVer)
    writer.name("AlternativeTitle")
    nullableStringAdapter.toJson(writer, value.alternativeTitle)
    writer.name("AuthorId")
    nullableLongAdapter.toJson(writer, value.authorID)
    writer.name("Body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("CommentCount")
    nullableLongAdapter.toJson(writer, value.commentCount)
    writer.name("CommentsEnabled")
    nullableBooleanAdapter.toJson(writer, value.commentsEnabled)
    writer.name("CreateDate")
    nullableStringAdapter.toJson(writer, value.createDate)
    writer.name("ExtraData")
    nullableStringAdapter.toJson(writer, value.extraData)
    writer.name("ExtraVideo")
    nullableStringAdapter.toJson(writer, value.extraVideo)
    writer.name("ExtraVideoTitle")
    nullableStringAdapter.toJson(writer, value.extraVideoTitle)
    writer.name("Headline")
    nullableStringAdapter.toJson(writer, value.headline)
    writer.name("HitCount")
    nullableLongAdapter.toJson(writer, value.hitCount)
    writer.name("Image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("ImageAlt")
    nullableStringAdapter.toJson(writer, value.imageAlt)
    writer.name("ImageVer")
    nullableMapOfStringStringAdapter.toJson(writer, value.imageVer)
    writer.name("ImageWide")
    nullableStringAdapter.toJson(writer, value.imageWide)
    writer.name("ImageWideVer")
    nullableMapOfStringStringAdapter.toJson(writer, value.imageWideVer)
    writer.name("IsAlternativeNews")
    nullableBooleanAdapter.toJson(writer, value.isAlternativeNews)
    writer.name("IsMobile")
    nullableBooleanAdapter.toJson(writer, value.isMobile)
    writer.name("IsPostponed")
    nullableBooleanAdapter.toJson(writer, value.isPostponed)
    writer.name("Link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("ModifiedDate")
    nullableDateAdapter.toJson(writer, value.modifiedDate)
    writer.name("ModifiedDates")
    nullableListOfDateAdapter.toJson(writer, value.modifiedDates)
    writer.name("NewsId")
    nullableLongAdapter.toJson(writer, value.newsID)
    writer.name("NewsType")
    nullableLongAdapter.toJson(writer, value.newsType)
    writer.name("OnShowcase")
    nullableBooleanAdapter.toJson(writer, value.onShowcase)
    writer.name("OrderNo")
    nullableLongAdapter.toJson(writer, value.orderNo)
    writer.name("ParentCommentCount")
    nullableLongAdapter.toJson(writer, value.parentCommentCount)
    writer.name("RelatedMatchId")
    nullableLongAdapter.toJson(writer, value.relatedMatchID)
    writer.name("RewriteId")
    nullableStringAdapter.toJson(writer, value.rewriteID)
    writer.name("SeoDescription")
    nullableStringAdapter.toJson(writer, value.seoDescription)
    writer.name("SeoTitle")
    // The object adapter writes seoTitle according to the runtime type of the value it currently
    // holds.
    nullableAnyAdapter.toJson(writer, value.seoTitle)
    writer.name("Status")
    nullableLongAdapter.toJson(writer, value.status)
    writer.name("Summary")
    nullableStringAdapter.toJson(writer, value.summary)
    writer.name("Thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("ThumbnailVer")
    nullableMapOfStringStringAdapter.toJson(writer, value.thumbnailVer)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("TotalNewsCount")
    nullableLongAdapter.toJson(writer, value.totalNewsCount)
    writer.name("TotalRows")
    nullableLongAdapter.toJson(writer, value.totalRows)
    writer.name("Url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("Video")
    nullableStringAdapter.toJson(writer, value.video)
    writer.name("ShowTagName")
    nullableStringAdapter.toJson(writer, value.showTagName)
    writer.name("VideoDuration")
    nullableLongAdapter.toJson(writer, value.videoDuration)
    writer.name("RelatedTags")
    // A null element inside the list is handed to the delegate, which decides how to write it.
    nullableListOfNullableRelatedTagAdapter.toJson(writer, value.relatedTags)
    writer.name("Author")
    // The nested AuthorEntity is written through its own adapter, resolved from the Moshi instance
    // at construction.
    nullableAuthorEntityAdapter.toJson(writer, value.author)
    // Closes the object opened at the start of toJson; each beginObject must be paired with one
    // endObject, or the writer's nesting is left unbalanced.
    writer.endObject()
  }
}
