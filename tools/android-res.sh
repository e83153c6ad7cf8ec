#!/bin/bash
# Android resources for the Maven build; pom.xml runs it in generate-sources, from the project folder.
# In:  target/aar-files/*.aar (maven-dependency-plugin), src/main/AndroidManifest.xml, src/main/res
# Out: target/classes (the aars' classes), target/generated-sources/r (R.java of the app and of every
#      aar with resources), target/resources.ap_ (compiled resources + manifest, read by Robolectric),
#      target/test-classes/com/android/tools/test_config.properties (tells Robolectric where they are)
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk    # API 29, Debian package android-framework-res
T=target
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-res.sh: installing Debian packages aapt android-framework-res" >&2
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  else
    echo "android-res.sh: needs Debian packages aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
    exit 1
  fi
fi
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
res=(-S src/main/res) libr=()
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then libr+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)=$d/R.txt"); fi
done
# SmartRefreshLayout's aars are built on the old support library: their classes get the AndroidX names
python3 tools/jetify.py $T/classes $T/aar/io.github.scwang90.*/classes.jar
perl tools/fixres.pl $T/aar/*/res     # aapt2-only syntax in the aars -> aapt syntax
# framework resources of API 30-35 that newer aars use (android:lStar, @android:color/system_*)
aapt package -f -x -M src/aapt/android-extra/AndroidManifest.xml -S src/aapt/android-extra/res -F $T/android-extra.apk
mkdir -p $T/r-txt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $T/android-extra.apk -I $FW "${res[@]}" \
  -J $T/generated-sources/r --output-text-symbols $T/r-txt -F $T/resources.ap_ \
  2> >(grep -vE 'ResourceType W .*(beyond type entryCount|entry count inconsistent)' >&2)
# R classes of the libraries: their own R.txt symbols, final ids (androidx.appcompat.R, com.google.android.material.R, ...)
# the code reads androidx.preference.R.id.image, which preference's R has from appcompat (transitive R, as AGP writes it)
libr+=("androidx.preference=$(echo $T/aar/androidx.appcompat.appcompat-[0-9]*/R.txt)")
perl tools/lib-r.pl $T/r-txt/R.txt $T/generated-sources/r "${libr[@]}"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tortania.plokd.itsjustfun
PROPS
rm -rf $T/aar-files    # so that maven-dependency-plugin copies a fresh set next time (no stale versions)
