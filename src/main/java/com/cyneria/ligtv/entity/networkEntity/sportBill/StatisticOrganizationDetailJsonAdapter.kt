/*
 * Reads and writes StatisticOrganizationDetail as JSON with Moshi. fromJson matches each key to an
 * index in options and hands the value to a nullable sub-adapter. A bit mask records whether
 * organizationItem was seen, and only when it was missing does fromJson build the object through
 * the reflective defaults constructor, which is cached in constructorRef. toJson writes all four
 * keys, including null values.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StatisticOrganizationDetailJsonAdapter(moshi: Moshi) :
  JsonAdapter<StatisticOrganizationDetail>() {
  /**
   * The positions 0 to 3 in this list are the numbers that selectName returns in fromJson, so this
   * order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isCurrent", "optaId",
      "organizationItem", "seasonName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCurrent")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "optaId")

  private val nullableListOfOrganizationItemAdapter:
      JsonAdapter<List<OrganizationItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      OrganizationItem::class.java), emptySet(), "organizationItem")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "seasonName")

  @Volatile
  private var constructorRef: Constructor<StatisticOrganizationDetail>? = null

  override fun fromJson(reader: JsonReader): StatisticOrganizationDetail {
    // Bit 2 stands for organizationItem, the third constructor parameter, and stays set while that
    // key is absent; -1 starts with every bit set.
    var mask1 = -1
    reader.beginObject()
    var isCurrent: Boolean? = null

    var optaId: Long? = null

    var organizationItem: List<OrganizationItem>? = null

    var seasonName: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the response
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          isCurrent = nullableBooleanAdapter.fromJson(reader)
        }

        1 -> {
          optaId = nullableLongAdapter.fromJson(reader)
        }

        2 -> {
          organizationItem = nullableListOfOrganizationItemAdapter.fromJson(reader)
          // 0xfffffffb has every bit set except bit 2, so the mask goes from -1 to 0xfffffffb once
          // the key is read, even when its value is null.
          mask1 = mask1 and 0xfffffffb.toInt()
        }

        3 -> {
          seasonName = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when organizationItem appeared in the JSON, so no default is
    // needed and the plain constructor can be called directly.
    if (mask1 == 0xfffffffb.toInt()) {
      return StatisticOrganizationDetail(
          isCurrent = isCurrent,
          optaId = optaId,
          organizationItem = organizationItem,
          seasonName = seasonName
      )
    } else {
      // The defaults constructor is looked up lazily and cached for later calls.
      var localConstructor1 = this.constructorRef
      if (localConstructor1 == null) {
        localConstructor1 =
            StatisticOrganizationDetail::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Long::class.javaObjectType, List::class.java, String::class.java,  Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor1
      }
      // The defaults constructor uses the mask to decide which parameters get their declared
      // defaults, and the trailing null fills the marker parameter.
      return localConstructor1!!.newInstance(
          isCurrent, 
          optaId, 
          organizationItem, 
          seasonName, 
          mask1, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StatisticOrganizationDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("isCurrent")
    nullableBooleanAdapter.toJson(writer, value_.isCurrent)
    writer.name("optaId")
    nullableLongAdapter.toJson(writer, value_.optaId)
    writer.name("organizationItem")
    nullableListOfOrganizationItemAdapter.toJson(writer, value_.organizationItem)
    writer.name("seasonName")
    nullableStringAdapter.toJson(writer, value_.seasonName)
    writer.endObject()
  }
  override fun toString(): String = "GeneratedJsonAdapter(${"StatisticOrganizationDetail"})"
}
