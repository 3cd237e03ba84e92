/*
 * Gives each of four tabs a fixed zero-based position, Profil at 0 through Videolar at 3.
 */
package com.cyneria.ligtv.entity.viewEntity.player

enum class PlayerMasterTabsEnum(val position: Int) {
    Profil(0),
    Istatistikler(1),
    Haberler(2),
    Videolar(3),
}
