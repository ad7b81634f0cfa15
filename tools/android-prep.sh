#!/usr/bin/env bash
# Android resources for the Maven build (run by maven-antrun at generate-sources), from the project root:
# unzips the AARs that copy-dependencies put in target/aar-files (test-only ones: target/aar-test-files), puts their classes on
# the class path, links src/main/res with the libraries' res through Debian's aapt, writes R for the app, its two extra
# packages and each library, and the test_config.properties Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.krishe.rentalpartner
EXTRA_PKGS="com.caltalio.android.sdk.cointech com.caltalio.krishe.rental"
mkdir -p $T/android/aar $T/android/res $T/classes $T/test-classes $T/generated-sources/r $T/generated-test-resources/com/android/tools

unpack() { # aar, classes destination
  local aar=$1 dest=$2 name; name=$(basename "$aar" .aar)
  local dir=$T/android/aar/$name
  if [ ! -f "$dir.stamp" ] || [ "$aar" -nt "$dir.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do  # unzip exits 11 when a jar has no META-INF to leave out
      [ -f "$j" ] && { unzip -qq -o "$j" -d "$dest" -x 'META-INF/*' || [ $? = 11 ]; }
      [ -f "$j" ] && { unzip -qq -o "$j" 'META-INF/*.kotlin_module' -d "$dest" || [ $? = 11 ]; }  # Kotlin top-level functions
    done
    rm -rf $T/android/res/$name
    [ -d "$dir/res" ] && python3 tools/fixres.py "$dir/res" $T/android/res/$name
    touch "$dir.stamp"
  fi
}
main_aars=()
for a in $T/aar-files/*.aar; do [ -f "$a" ] && { unpack "$a" $T/classes; main_aars+=("$(basename "$a" .aar)"); }; done
for a in $T/aar-test-files/*.aar; do
  [ -f "$a" ] && [ ! -f "$T/aar-files/$(basename "$a")" ] && unpack "$a" $T/test-classes
done

python3 tools/dblayouts.py src/main/res $T/android/appres   # data-binding layouts -> plain layouts (what AGP does)
resargs=(-S $T/android/appres)
for n in "${main_aars[@]}"; do [ -d $T/android/res/$n ] && resargs+=(-S $T/android/res/$n); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK "${resargs[@]}" "${assets[@]}" \
  -J $T/generated-sources/r --output-text-symbols $T/android -F $T/android/resources.ap_

libs=()
for n in "${main_aars[@]}"; do
  d=$T/android/aar/$n
  if [ -s $d/R.txt ] && [ -f $d/AndroidManifest.xml ]; then
    pkg=$(python3 -c "import re,sys; print(re.search(r'package=\"([^\"]+)\"', open(sys.argv[1]).read()).group(1))" $d/AndroidManifest.xml)
    [ "$pkg" != "$APP_PKG" ] && libs+=("$pkg=$d/R.txt")
  fi
done
for p in $EXTRA_PKGS; do libs+=("$p=full"); done
python3 tools/genr.py $T/android/R.txt $T/generated-sources/r "${libs[@]}"
bash tools/buildconfig.sh $T/generated-sources/r

cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=$APP_PKG
PROPS
