#!/bin/bash
# Resources for maven/app (run by the app pom in generate-sources, cwd = maven/app):
#  1. unpacks res/ + AndroidManifest.xml of every AAR in ../android-libs/target/aar and rewrites the
#     res for Debian's aapt v1 (tools/filter_res.py; tools/dedupe_old.py keeps one definition of what
#     the old support libraries share with AndroidX); redone only when the AAR dir changes
#  2. aapt against framework-res API 29: app res first, then the libraries, consumers before their
#     dependencies (tools/lib_order.py); an R for the app and for every package whose R is read by
#     its AAR's classes or by the app sources (tools/r_packages.py: e.g. com.obsalio.nmfcm,
#     androidx.navigation.ui.ktx); redone only when src/main/res, the manifest, the sources' R
#     imports or the libraries changed
#  3. tools/patch_r.py puts android:lStar (API 31, unknown to framework-res 29) back into R.java
#  4. target/generated-test-resources/com/android/tools/test_config.properties for Robolectric
# Outputs: target/generated-sources/r/**/R.java, target/resources.ap_, the properties file above.
# Needs: apt-get install -y aapt android-framework-res ; python3 ; unzip ; javap
set -euo pipefail
cd "$(dirname "$0")"; P=$(pwd); ROOT=$(cd ../.. && pwd)
AAR=$P/../android-libs/target/aar
FLAT=$P/../android-libs/flat.txt
FW=/usr/share/android-framework-res/framework-res.apk
ALL=~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
RES=$ROOT/src/main/res; MAN=$ROOT/src/main/AndroidManifest.xml; ASSETS=$ROOT/src/main/assets
OUT=${1:-$P/target}  # the build folder (the app pom passes its own)
L=$P/target/res-libs; GEN=$OUT/generated-sources/r; AP=$OUT/resources.ap_
[ -d "$AAR" ] || { echo "build-res: no $AAR (build maven/android-libs first)"; exit 1; }

# 1. library res, unpacked and rewritten (kept in target/res-libs)
if [ ! -f $L/stamp ] || [ -n "$(find "$AAR" -newer $L/stamp -print -quit)" ]; then
  rm -rf $L; mkdir -p $L/raw
  for f in "$AAR"/*.aar; do n=$(basename "$f" .aar); mkdir -p $L/raw/$n
    (cd $L/raw/$n && unzip -q -o "$(readlink -f "$f")" 'res/*' AndroidManifest.xml 2>/dev/null || true)
  done
  python3 tools/filter_res.py $L/raw $L/f --drop-min-api 30
  python3 tools/dedupe_old.py $L/f
  rm -rf $L/raw; touch $L/stamp
fi

# 2. aapt, unless R.java and resources.ap_ are newer than everything they are made from
EXTRA=$(python3 tools/r_packages.py "$AAR" $ROOT/src/main/java | grep -vx com.cyneria.ligtv | paste -sd:)
if [ -f $AP ] && [ -f $GEN/com/cyneria/ligtv/R.java ] && [ "$EXTRA" = "$(cat $OUT/r-packages.txt 2>/dev/null)" ] \
   && [ -z "$(find $RES $MAN $ASSETS $L/stamp tools -newer $AP -print -quit)" ]; then
  echo "build-res: up to date"
else
  SARGS=()
  for n in $(python3 tools/lib_order.py $FLAT $L/f); do d=$L/f/$n
    if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then SARGS+=(-S $d/res); fi
  done
  rm -rf $GEN $AP; mkdir -p $GEN
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M $MAN -S $RES -A $ASSETS "${SARGS[@]}" -I $FW --extra-packages "$EXTRA" -J $GEN -F $AP
  # 3. android:lStar back into the styleables that use it
  python3 tools/patch_r.py $GEN $L/dropped_android_attrs.json $ALL
  echo "$EXTRA" > $OUT/r-packages.txt
  echo "build-res: R classes: $(find $GEN -name R.java | wc -l); resources.ap_: $(stat -c %s $AP) bytes"
fi

# 4. where Robolectric finds the manifest and the resource package
T=$OUT/generated-test-resources/com/android/tools; mkdir -p $T
cat > $T/test_config.properties <<EOT
android_merged_manifest=$MAN
android_resource_apk=$AP
android_custom_package=com.cyneria.ligtv
EOT
