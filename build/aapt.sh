#!/usr/bin/env bash
# Unpacks the AARs (their classes into target/classes, where javac and the tests find them, those of
# the tests' own into target/test-classes) and
# links the app's resources with the AARs' resources by Debian's aapt 1: the R classes of the app
# and of each library, the resources apk, and the test config that points Robolectric at them.
set -e
target=$1
framework=$2
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/test-classes/com/android/tools" "$target/classes"
for file in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
	dir=${file%.aar}
	classes=$target/classes
	[[ $file == */test-aars/* ]] && classes=$target/test-classes
	if [ ! -d "$dir" ]; then
		mkdir -p "$dir"
		(cd "$dir" && jar xf "$file" && cd "$classes" && jar xf "$dir/classes.jar")
	fi
done
libs=()
packages=()
for aar in "$target"/aars/*/; do
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
	if [ -d "$aar/res" ]; then
		# aapt 1 refuses <attr format="..." name="android:...">
		find "$aar/res" -name 'values*.xml' -exec sed -i -E 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' {} +
		libs+=(-S "$aar/res")
	fi
done
extra=$(IFS=:; echo "com.alritor.module_advertising_a:${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
	-A src/main/assets -I "$framework" -J "$gen" -F "$target/app.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.alritor.numbers
PROPS
