#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts the served AARs' classes on the class path,
# makes the R classes and the resource table with Debian's aapt, and writes Robolectric's
# test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar" "$t/aar-res" "$t/generated-sources/r"

# Unpacks an AAR's classes.jar and libs/*.jar into a classes folder, and its res into aar-res.
unpack() { # aar, classes dir, with res (1/0)
  local aar=$1 dest=$2 name
  name=$(basename "$aar" .aar)
  local dir="$t/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  if [ ! -f "$dest/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    rm -rf "$dest/META-INF"
    touch "$dest/.aar-$name"
  fi
  if [ "$3" = 1 ] && [ -d "$dir/res" ] && [ ! -d "$t/aar-res/$name" ]; then
    cp -r "$dir/res" "$t/aar-res/$name"
    python3 "$root/scripts/fix-aar-res.py" "$t/aar-res/$name"
  fi
}

pkgs=()
for aar in "$t"/aars/main/*.aar; do
  # The pre-AndroidX support jars are there for their classes only; their res clash with AndroidX's.
  case $(basename "$aar") in support-*|*-28.0.0.aar|viewmodel-1.1.1.aar) withres=0 ;; *) withres=1 ;; esac
  unpack "$aar" "$t/classes" $withres
  name=$(basename "$aar" .aar)
  if [ -d "$t/aar-res/$name" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$name/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
python3 "$root/scripts/jetify.py" "$t/classes/com/alibaba/android/arouter/launcher/_ARouter.class"
for aar in "$t"/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes" 0
done

# The R packages the code imports, then each library's own.
own="com.garneto.app1.baselib:com.garneto.app1.information:com.garneto.app1.main:com.garneto.app1.match"
own="$own:com.garneto.app1.score:com.garneto.app1.user:cn.jzvd:com.ethanhua.skeleton:com.rxhttp"
own="$own:com.zalmebex.sncomponent.chartlib"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
res_args=(-S "$root/src/main/res")
for d in "$t"/aar-res/*; do res_args+=(-S "$d"); done
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$own:$extra"
# android:lStar is dropped from the AARs' res (fix-aar-res.py); core's colour-state-list inflater
# still reads its index, so it takes the index of the same attribute under the app's namespace.
sed -i 's/^\( *public static final int ColorStateListItem_\)lStar\( = [0-9]*;\)$/&\n\1android_lStar\2/' \
  $(grep -rl 'ColorStateListItem_lStar = ' "$t/generated-sources/r")

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.garneto.app
EOF
