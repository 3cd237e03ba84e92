/*
 * Reads and writes MainPageResponse as a JSON object with Moshi. fromJson matches each name
 * against a fixed options table and hands the value to a nested adapter obtained from Moshi. It
 * skips names it does not know and clears one bit in a mask for each of the eight names it sees.
 * When all eight were present, it calls the primary constructor directly. Otherwise it calls,
 * through reflection, the constructor that takes the mask and fills in defaults, caching that
 * constructor in constructorRef. toJson writes all eight names in the same fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.cyneria.ligtv.entity.networkEntity.config.team.MenusItem
import com.cyneria.ligtv.entity.networkEntity.config.tournament.ActiveLeaguesItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MainPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MainPageResponse>() {
    /**
     * The position of each name here is the index selectName returns, and it must match the when
     * branches in fromJson. For example, "tags" is index 6.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("mainMenu", "rightMenu", "componentSettings", "components",
                                  "activeLeagues", "menus", "tags",
                                  "organizationsForFixtureAndStandings")

    private val nullableMainMenuAdapter: JsonAdapter<MainMenu?> =
            moshi.adapter(MainMenu::class.java, emptySet(), "mainMenu")

    private val nullableRightMenuAdapter: JsonAdapter<RightMenu?> =
            moshi.adapter(RightMenu::class.java, emptySet(), "rightMenu")

    private val nullableMapOfStringComponentSettingAdapter: JsonAdapter<Map<String, ComponentSetting>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ComponentSetting::class.java),
                          emptySet(), "componentSettings")

    private val nullableListOfComponentsItemAdapter: JsonAdapter<List<ComponentsItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ComponentsItem::class.java), emptySet(),
                          "components")

    /**
     * One adapter instance serves all three List<ActiveLeaguesItem> properties: activeLeagues,
     * tags and organizationsForFixtureAndStandings.
     */
    private val nullableListOfActiveLeaguesItemAdapter: JsonAdapter<List<ActiveLeaguesItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ActiveLeaguesItem::class.java), emptySet(),
                          "activeLeagues")

    private val nullableListOfMenusItemAdapter: JsonAdapter<List<MenusItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MenusItem::class.java), emptySet(), "menus")

    @Volatile
    private var constructorRef: Constructor<MainPageResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MainPageResponse)"

    override fun fromJson(reader: JsonReader): MainPageResponse {
        // Each bit still set marks a property that was absent and takes its default value
        var i = -1
        reader.beginObject()
        var mainMenu: MainMenu? = null
        var rightMenu: RightMenu? = null
        var componentSettings: Map<String, ComponentSetting>? = null
        var components: List<ComponentsItem>? = null
        var activeLeagues: List<ActiveLeaguesItem>? = null
        var menus: List<MenusItem>? = null
        var tags: List<ActiveLeaguesItem>? = null
        var organizationsForFixtureAndStandings: List<ActiveLeaguesItem>? = null
        while (reader.hasNext()) {
            // selectName returns the index of a matching option, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised name is consumed together with its value, so the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property is set to null
                    // rather than to its default.
                    mainMenu = nullableMainMenuAdapter.fromJson(reader)
                    // 0xFFFFFFFE has only bit 0 clear, so this marks mainMenu as seen. Each later
                    // branch clears the next bit up, through bit 7 for the last name.
                    i = i and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    rightMenu = nullableRightMenuAdapter.fromJson(reader)
                    i = i and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    componentSettings = nullableMapOfStringComponentSettingAdapter.fromJson(reader)
                    i = i and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    components = nullableListOfComponentsItemAdapter.fromJson(reader)
                    i = i and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    activeLeagues = nullableListOfActiveLeaguesItemAdapter.fromJson(reader)
                    i = i and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    menus = nullableListOfMenusItemAdapter.fromJson(reader)
                    i = i and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    tags = nullableListOfActiveLeaguesItemAdapter.fromJson(reader)
                    i = i and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    organizationsForFixtureAndStandings = nullableListOfActiveLeaguesItemAdapter.fromJson(reader)
                    i = i and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()
        // -256 is 0xFFFFFF00: the low eight bits are all clear, meaning every name appeared.
        // Example: JSON with only "components" leaves i at 0xFFFFFFF7, which is -9, and takes the
        // reflective path.
        return if (i == -256) {
            MainPageResponse(mainMenu = mainMenu,
                             rightMenu = rightMenu,
                             componentSettings = componentSettings,
                             components = components,
                             activeLeagues = activeLeagues,
                             menus = menus,
                             tags = tags,
                             organizationFixtureAndStanding = organizationsForFixtureAndStandings)
        } else {
            // Looks up the constructor by its eight property types followed by an Int mask and
            // Moshi's marker class. The parameter list has to follow the property order of
            // MainPageResponse.
            val theConstructor: Constructor<MainPageResponse> = constructorRef ?: MainPageResponse::class.java.getDeclaredConstructor(MainMenu::class.java,
                                                                                                                                     RightMenu::class.java,
                                                                                                                                     Map::class.java,
                                                                                                                                     List::class.java,
                                                                                                                                     List::class.java,
                                                                                                                                     List::class.java,
                                                                                                                                     List::class.java,
                                                                                                                                     List::class.java,
                                                                                                                                     Int::class.javaPrimitiveType,
                                                                                                                                     Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // i goes in as the mask and null in the marker slot. For each bit still set, the
            // Kotlin default (null) is used instead of the value passed.
            theConstructor.newInstance(mainMenu,
                                       rightMenu,
                                       componentSettings,
                                       components,
                                       activeLeagues,
                                       menus,
                                       tags,
                                       organizationsForFixtureAndStandings,
                                       i,
                                       null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MainPageResponse?) {
        if (value_ == null) {
            // Null cannot be written by this adapter. Callers wrap it in nullSafe() to get a JSON
            // null instead of this exception.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is handed to its adapter even when null. Whether a null pair actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("mainMenu")
        nullableMainMenuAdapter.toJson(writer, value_.mainMenu)
        writer.name("rightMenu")
        nullableRightMenuAdapter.toJson(writer, value_.rightMenu)
        writer.name("componentSettings")
        nullableMapOfStringComponentSettingAdapter.toJson(writer, value_.componentSettings)
        writer.name("components")
        nullableListOfComponentsItemAdapter.toJson(writer, value_.components)
        writer.name("activeLeagues")
        nullableListOfActiveLeaguesItemAdapter.toJson(writer, value_.activeLeagues)
        writer.name("menus")
        nullableListOfMenusItemAdapter.toJson(writer, value_.menus)
        writer.name("tags")
        nullableListOfActiveLeaguesItemAdapter.toJson(writer, value_.tags)
        writer.name("organizationsForFixtureAndStandings")
        // The Kotlin property name differs from the JSON name, so the wire name here must stay the
        // same as the one in options and the @Json annotation.
        nullableListOfActiveLeaguesItemAdapter.toJson(writer, value_.organizationFixtureAndStanding)
        writer.endObject()
    }
}
